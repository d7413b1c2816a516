/*
 * Debounced ButterKnife click handler that forwards to the fragment's onResetAppClicked; clicks
 * arriving before the posted re-enable runs are dropped, so one quick double tap triggers one
 * call.
 */
package com.belbefen.promax.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetAppClickListener extends DebouncingOnClickListener {
    final UserSettingsFragment userSettingsFragment;
    final UserSettingsFragment_ViewBinding userSettingsFragment_viewBinding;

    ResetAppClickListener(UserSettingsFragment_ViewBinding userSettingsFragment_viewBinding, UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment_viewBinding = userSettingsFragment_viewBinding;
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void doClick(View view) {
        userSettingsFragment.onResetAppClicked();
    }
}
