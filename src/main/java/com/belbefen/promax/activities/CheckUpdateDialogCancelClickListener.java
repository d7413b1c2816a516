/*
 * Cancel handler for the update dialog. It only dismisses the dialog, so this listener starts no
 * login, and the stored update listener is never read.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.view.View;

class CheckUpdateDialogCancelClickListener implements View.OnClickListener {
    final CheckUpdateListener checkUpdateListener;
    final AlertDialog alertDialog;

    CheckUpdateDialogCancelClickListener(CheckUpdateListener checkUpdateListener, AlertDialog alertDialog) {
        this.checkUpdateListener = checkUpdateListener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        alertDialog.dismiss();
    }
}
