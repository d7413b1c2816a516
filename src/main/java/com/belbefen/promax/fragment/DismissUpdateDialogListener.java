/*
 * Cancel handler for the update dialog: one click closes the AlertDialog it was built with, and no
 * download is started.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog without any other action. The response listener is held only as a reference.
 */
class DismissUpdateDialogListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    final UpdateResponseListener updateResponseListener;

    DismissUpdateDialogListener(UpdateResponseListener updateResponseListener, AlertDialog alertDialog) {
        this.updateResponseListener = updateResponseListener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Only dismiss runs here, so handleResponseMessage and UpdateManager are never reached
        // from this button.
        this.alertDialog.dismiss();
    }
}
