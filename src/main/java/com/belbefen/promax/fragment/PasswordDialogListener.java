/*
 * Checks the password typed into a dialog against the one saved under user_password in the
 * user_info preferences. It then tells UserSettingsFragment whether the two matched and closes the
 * dialog.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belbefen.promax.utils.PublicConst;

class PasswordDialogListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    final EditText passwordField;
    final UserSettingsFragment userSettingsFragment;

    PasswordDialogListener(UserSettingsFragment userSettingsFragment, EditText editText, AlertDialog alertDialog) {
        this.userSettingsFragment = userSettingsFragment;
        this.passwordField = editText;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String enteredPassword = this.passwordField.getText().toString();
        // Opens the shared preferences handle on first use; if the fragment is detached, onClick
        // returns early and the dialog stays open.
        if (PublicConst.sharedPreferences == null) {
            if (this.userSettingsFragment.getActivity() == null) {
                return;
            }
            PublicConst.sharedPreferences = this.userSettingsFragment.getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
        String password = PublicConst.sharedPreferences.getString("user_password", "");
        // An empty entry is rejected before any comparison; otherwise the match must be exact and
        // case-sensitive.
        if (enteredPassword.isEmpty() || !enteredPassword.equals(password)) {
            this.userSettingsFragment.showMessage("Wrong Password");
        } else {
            this.userSettingsFragment.onPasswordAccepted();
        }
        // Runs on both outcomes, after the fragment has been told the result.
        this.alertDialog.dismiss();
    }
}
