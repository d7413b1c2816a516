/*
 * Click listener that closes the dialog it was built with; the held activity is not used on click.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;

    DialogDismissListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.mainActivity = mainActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.alertDialog.dismiss();
    }
}
