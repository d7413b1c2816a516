/*
 * Handles the exit confirmation by closing its dialog and finishing MainActivity.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.view.View;

class MainExitClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;

    MainExitClickListener(MainActivity activity, AlertDialog dialog){
        mainActivity = activity;
        alertDialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        alertDialog.dismiss();
        mainActivity.finish();
    }
}
