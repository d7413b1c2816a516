package com.belbefen.promax.activities;

import android.view.View;

class MenuOption3ClickListener implements View.OnClickListener {
    final MenuFragment menuFragment;

    MenuOption3ClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.menuHandler != null) {
            // Sends message 3 to the shared menu handler. Does nothing while the handler is null.
            MainActivity.menuHandler.sendEmptyMessage(3);
        }
    }
}
