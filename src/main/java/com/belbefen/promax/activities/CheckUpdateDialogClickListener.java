/*
 * Update-button handler that dismisses the dialog, then passes the reply's "message" field to
 * SplashScreen.update.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class CheckUpdateDialogClickListener implements View.OnClickListener {
    final CheckUpdateListener checkUpdateListener;
    final AlertDialog alertDialog;
    final JSONObject jsonObject;

    CheckUpdateDialogClickListener(CheckUpdateListener checkUpdateListener, AlertDialog alertDialog, JSONObject jsonObject) {
        this.checkUpdateListener = checkUpdateListener;
        this.alertDialog = alertDialog;
        this.jsonObject = jsonObject;
    }

    @Override
    public void onClick(View view) {
        alertDialog.dismiss();
        // optString gives an empty string when "message" is absent, so update is still called.
        checkUpdateListener.splashScreen.update(jsonObject.optString("message"));
    }
}
