package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

/**
 * Closes an error dialog, then shows the response's "message" in the settings fragment.
 */
class ErrorMessageDialogListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    final JSONObject jsonObject;
    final UpdateResponseListener settingsController;

    ErrorMessageDialogListener(UpdateResponseListener settingsController, AlertDialog alertDialog, JSONObject jsonObject) {
        this.settingsController = settingsController;
        this.alertDialog = alertDialog;
        this.jsonObject = jsonObject;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the message is handled after the dialog is gone.
        this.alertDialog.dismiss();
        // optString gives an empty string when "message" is absent, rather than throwing.
        this.settingsController.userSettingsFragment.handleResponseMessage(this.jsonObject.optString("message"));
    }
}
