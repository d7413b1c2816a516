/*
 * Main-looper handler that lets menu events open and close the main activity's sliding pane
 * through queued messages.
 */
package com.belbefen.promax.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Opens the menu pane on message 0 (a menu entry gained focus) and closes it on message 1 (an
 * entry lost focus). Moving between two entries sends 1 then 0, so the pane stays open. Any other
 * value is ignored.
 */
class MainUiHandler extends Handler {
    final MainActivity mainActivity;

    MainUiHandler(MainActivity mainActivity) {
        // Because it is bound to the main looper, the pane calls run on the UI thread whichever
        // thread sends the message.
        super(Looper.getMainLooper());
        this.mainActivity = mainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            mainActivity.slidingPaneLayout.openPane();
        } else if (message.what == 1) {
            mainActivity.slidingPaneLayout.closePane();
        }
    }
}
