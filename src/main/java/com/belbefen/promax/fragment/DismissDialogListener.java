/*
 * Click listener that dismisses the AlertDialog it was constructed with, whichever view was
 * clicked.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final UserSettingsFragment userSettingsFragment;
    final AlertDialog alertDialog;

    DismissDialogListener(UserSettingsFragment userSettingsFragment, AlertDialog alertDialog) {
        this.userSettingsFragment = userSettingsFragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
