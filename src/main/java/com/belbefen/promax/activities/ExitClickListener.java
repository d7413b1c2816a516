/*
 * Turns a menu click into message 5 on the main activity's static menu handler, where it is queued
 * and handled later on that handler's looper, not inside the click.
 */
package com.belbefen.promax.activities;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MenuFragment menuFragment;

    ExitClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.menuHandler != null) {
            // Sends message 5 to the shared menu handler. Does nothing while the handler is null.
            MainActivity.menuHandler.sendEmptyMessage(5);
        }
    }
}
