/*
 * Confirm handler for the update dialog: it closes the dialog, then passes the update reply's
 * "message" text to UserSettingsFragment.handleResponseMessage, which gives it to a new
 * UpdateManager to download and install.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

/**
 * Closes the update dialog, then has the settings fragment download the APK named by the
 * response's "message".
 */
class StartUpdateClickListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    /**
     * The update reply; only its "message" field is read, and only when the button is clicked.
     */
    final JSONObject jsonObject;
    /**
     * Reached through for its userSettingsFragment field, the fragment that starts the download.
     */
    final UpdateResponseListener updateResponseListener;

    StartUpdateClickListener(UpdateResponseListener updateResponseListener, AlertDialog alertDialog, JSONObject jsonObject) {
        this.updateResponseListener = updateResponseListener;
        this.alertDialog = alertDialog;
        this.jsonObject = jsonObject;
    }

    /**
     * An empty message still reaches UpdateManager, where new URL throws inside its download
     * thread and the exception is only logged.
     */
    @Override
    public void onClick(View view) {
        // Dismissing first means the message is handled after the dialog is gone.
        this.alertDialog.dismiss();
        // optString gives an empty string when "message" is absent, rather than throwing.
        this.updateResponseListener.userSettingsFragment.handleResponseMessage(this.jsonObject.optString("message"));
    }
}
