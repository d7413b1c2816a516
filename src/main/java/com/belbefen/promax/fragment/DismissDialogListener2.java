package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog without any other action. The controller is held only as a reference.
 */
class DismissDialogListener2 implements View.OnClickListener {
    final AlertDialog alertDialog;
    final UpdateResponseListener settingsController;

    DismissDialogListener2(UpdateResponseListener settingsController, AlertDialog alertDialog) {
        this.settingsController = settingsController;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.alertDialog.dismiss();
    }
}
