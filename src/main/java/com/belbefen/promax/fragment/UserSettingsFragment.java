/*
 * Backs the user settings screen. onViewCreated attaches focus listeners that raise the keyboard
 * on the three password fields and a click listener on the run-on-startup box, then posts
 * UserSettingsRunnable. Button clicks come in through UserSettingsFragment_ViewBinding as
 * savePassword, onResetAppClicked and checkUpdate. Every preference read and write goes through
 * PublicConst's shared preferences and editor, so refreshSettings or another screen must have
 * created them before savePassword or onResetAppClicked runs; otherwise those calls throw
 * NullPointerException. The update check sends a Volley request whose UpdateResponseListener is
 * what StartUpdateClickListener later reaches through to call handleResponseMessage.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belbefen.promax.R;
import com.belbefen.promax.utils.PublicConst;
import com.belbefen.promax.utils.UpdateManager;

/**
 * User settings page: run on startup, the parental password ("user_password"), resetting the app
 * and the update check.
 */
public class UserSettingsFragment extends BaseFragment {
    /**
     * These four views are assigned by UserSettingsFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.cb_run_on_startup)
    CheckBox mRunOnStartCheckBox;
    @BindView(R.id.et_old_password)
    EditText mOldPassword;
    @BindView(R.id.et_new_password)
    EditText mNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener receives this fragment so its callback can call back into the methods
        // below.
        mRunOnStartCheckBox.setOnClickListener(new RunOnStartupListener(this));
        mOldPassword.setOnFocusChangeListener(new OldPasswordFocusListener(this));
        mNewPassword.setOnFocusChangeListener(new NewPasswordFocusListener(this));
        mConfirmPassword.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
        // post defers UserSettingsRunnable to the main thread's queue, so it runs after this
        // method returns and the listeners above are already set.
        view.post(new UserSettingsRunnable(this));
    }

    /**
     * Shows the stored run-on-startup flag. The preferences and their editor are created here if
     * no screen has done so yet, since the listeners of this page write through the editor.
     */
    void refreshSettings() {
        if (PublicConst.sharedPreferences == null)
            PublicConst.sharedPreferences = requireActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The editor lives in a static, so any pending edits are shared with every other screen
        // that uses PublicConst.editor.
        if (PublicConst.editor == null)
            PublicConst.editor = PublicConst.sharedPreferences.edit();
        // Unset counts as false, as BootReceiverTask reads it.
        mRunOnStartCheckBox.setChecked(PublicConst.sharedPreferences.getBoolean("runOnStartUp", false));
    }

    /**
     * view is the result of findFocus in the focus listeners; flag 0 requests the keyboard without
     * SHOW_IMPLICIT or SHOW_FORCED.
     */
    void showKeyboard(View view) {
        // getSystemService may return null, so the check below skips the request instead of
        // crashing.
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, 0);
    }

    /**
     * Sets or changes the parental password. When one is stored, the current password must be
     * typed first. The new one follows LiveActivity's rules: not empty, at least five characters,
     * typed the same twice.
     */
    void savePassword() {
        String oldPassword = mOldPassword.getText().toString();
        String password = mNewPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        // A missing key reads as "", meaning no password is set yet, and that skips the
        // old-password test below.
        String storedPassword = PublicConst.sharedPreferences.getString("user_password", "");
        // Example: with "12345" stored and "1234" typed as the old password, the method stops at
        // Wrong Password and never looks at the new fields.
        if (!storedPassword.isEmpty() && !oldPassword.equals(storedPassword)) {
            showMessage("Wrong Password");
        } else if (password.isEmpty() || confirmPassword.isEmpty()) {
            showMessage(getString(R.string.pass_not_empty));
        } else if (password.length() < 5 || confirmPassword.length() < 5) {
            showMessage(getString(R.string.pass_only_5_digits));
        } else if (!password.equals(confirmPassword)) {
            showMessage(getString(R.string.pass_must_be_same));
        } else {
            // The toast shows before the write; commit then writes synchronously on the main
            // thread.
            showMessage(getString(R.string.password_saved));
            // Same key that onResetAppClicked reads, so a saved password gates the reset from then
            // on.
            PublicConst.editor.putString("user_password", password);
            PublicConst.editor.commit();
        }
    }

    /**
     * Asks for the parental password first when one is set. Without one there is nothing to type,
     * so the confirmation opens at once.
     */
    void onResetAppClicked() {
        if (PublicConst.sharedPreferences.getString("user_password", "").isEmpty()) {
            onPasswordAccepted();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // The button listener is attached after show(); that is still in time because clicks are
        // only handled once this method returns.
        alertDialog.show();
        EditText password = dialogView.findViewById(R.id.password);
        // PasswordDialogListener receives the entry field and the dialog, so it can read the typed
        // text and close the dialog.
        dialogView.findViewById(R.id.enter_password).setOnClickListener(new PasswordDialogListener(this, password, alertDialog));
    }

    /**
     * Confirms the reset; yes logs out through LogoutClickListener.
     */
    void onPasswordAccepted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        // dialog_message is a general layout, so the title, the body text and the yes label are
        // all filled in here.
        dialogView.<TextView>findViewById(R.id.dialog_title).setText(getString(R.string.reset_app));
        dialogView.<TextView>findViewById(R.id.dialog_text).setText("The account and the parental password will be removed.");
        Button yesButton = dialogView.findViewById(R.id.yes_button);
        yesButton.setText(getString(R.string.reset_app));
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // LogoutClickListener gets the dialog as well, so it can close the dialog it belongs to.
        yesButton.setOnClickListener(new LogoutClickListener(this, alertDialog));
        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogListener(this, alertDialog));
    }

    void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the update check that StartUpdateClickListener and DismissUpdateDialogListener later
     * finish.
     */
    void checkUpdate() {
        // Volley.newRequestQueue builds and starts a new queue, with its own worker threads, on
        // every call.
        RequestQueue queue = Volley.newRequestQueue(requireContext());
        // AppInfoRequest receives this fragment along with a success listener and an error
        // listener, each also built around this fragment.
        queue.add(new AppInfoRequest(this, Request.Method.POST, "http://updates.example/check_update.php",
                new UpdateResponseListener(this), new UpdateErrorListener(this)));
    }

    /**
     * message is the APK address from the update reply.
     */
    void handleResponseMessage(String message) {
        // startDownload returns at once and does the download on its own thread.
        new UpdateManager(requireContext()).startDownload(message);
    }
}
