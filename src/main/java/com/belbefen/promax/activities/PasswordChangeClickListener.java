/*
 * Validates the new password pair from the dialog and stores it as "user_password", the value the
 * category and channel password checks read. The checks run in order: both fields non-empty, both
 * at least 5 characters, then both equal.
 */
package com.belbefen.promax.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.belbefen.promax.R;
import com.belbefen.promax.utils.PublicConst;

class PasswordChangeClickListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final EditText passwordField;
    final EditText confirmPasswordField;
    final AlertDialog alertDialog;

    PasswordChangeClickListener(LiveActivity liveActivity, EditText passwordField, EditText confirmPasswordField, AlertDialog alertDialog) {
        this.liveActivity = liveActivity;
        this.passwordField = passwordField;
        this.confirmPasswordField = confirmPasswordField;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String password = passwordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();

        if (password.isEmpty() || confirmPassword.isEmpty()) {
            liveActivity.showToastMessage(liveActivity.getString(R.string.pass_not_empty));
        } else if (password.length() < 5 || confirmPassword.length() < 5) {
            liveActivity.showToastMessage(liveActivity.getString(R.string.pass_only_5_digits));
        } else if (!password.equals(confirmPassword)) {
            liveActivity.showToastMessage(liveActivity.getString(R.string.pass_must_be_same));
        } else {
            liveActivity.showToastMessage(liveActivity.getString(R.string.password_saved));
            // PublicConst.editor must already be set; unlike the check listeners, this method does
            // not create it.
            PublicConst.editor.putString("user_password", password);
            PublicConst.editor.commit();
            // The dialog closes only on success, so error branches leave it open for another try.
            alertDialog.dismiss();
        }
    }
}
