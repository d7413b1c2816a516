/*
 * Saves the startup checkbox's state under the runOnStartUp key each time the box is clicked.
 */
package com.belbefen.promax.fragment;

import android.view.View;

import com.belbefen.promax.utils.PublicConst;

class RunOnStartupListener implements View.OnClickListener {
    final UserSettingsFragment userSettingsFragment;

    RunOnStartupListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onClick(View view) {
        // The box has already toggled when onClick runs, so this stores the new state;
        // PublicConst.editor must exist by then.
        PublicConst.editor.putBoolean("runOnStartUp", this.userSettingsFragment.mRunOnStartCheckBox.isChecked());
        // commit writes synchronously, so the value is saved before onClick returns.
        PublicConst.editor.commit();
    }
}
