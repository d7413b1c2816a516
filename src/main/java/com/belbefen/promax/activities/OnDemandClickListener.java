/*
 * Turns a menu click into message 3 on the main activity's static menu handler, where it is queued
 * rather than handled during the click.
 */
package com.belbefen.promax.activities;

import android.view.View;

class OnDemandClickListener implements View.OnClickListener {
    final MenuFragment menuFragment;

    OnDemandClickListener(MenuFragment menuFragment) {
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
