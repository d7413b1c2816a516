/*
 * Confirm handler of a logout dialog, holding the fragment for its context and activity and the
 * dialog it closes.
 */
package com.belbefen.promax.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belbefen.promax.activities.SplashScreen;
import com.belbefen.promax.database.AppDatabase;
import com.belbefen.promax.utils.PublicConst;

class LogoutClickListener implements View.OnClickListener {
    final UserSettingsFragment userSettingsFragment;
    final AlertDialog dialog;

    LogoutClickListener(UserSettingsFragment userSettingsFragment, AlertDialog dialog) {
        this.userSettingsFragment = userSettingsFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clear the stored credentials and the database, and restart from the splash screen.
        PublicConst.editor.putString("username", null);
        // putString with null removes the key, so these three entries are deleted rather than set
        // to some value.
        PublicConst.editor.putString("password", null);
        PublicConst.editor.putString("user_password", null);
        AppDatabase.getInstance(userSettingsFragment.getContext()).clearAllTables();
        // commit writes synchronously, so the removals are stored before the splash screen starts.
        PublicConst.editor.commit();
        dialog.dismiss();
        userSettingsFragment.startActivity(new Intent(userSettingsFragment.getActivity(), SplashScreen.class));
    }
}
