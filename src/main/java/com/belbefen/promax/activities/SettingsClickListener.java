/*
 * Turns a menu click into message 4 on the main activity's static menu handler, where it is queued
 * rather than handled during the click.
 */
package com.belbefen.promax.activities;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MenuFragment menuFragment;

    SettingsClickListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.menuHandler != null) {
            // Sends message 4 to the shared menu handler. Does nothing while the handler is null.
            MainActivity.menuHandler.sendEmptyMessage(4);
        }
    }
}
