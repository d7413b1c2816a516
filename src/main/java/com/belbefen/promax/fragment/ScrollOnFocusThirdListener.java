package com.belbefen.promax.fragment;

import android.view.View;

/**
 * Same behaviour as ScrollOnFocusListener, for a third view.
 */
class ScrollOnFocusThirdListener implements View.OnFocusChangeListener {
    final UserSettingsFragment userSettingsFragment;

    ScrollOnFocusThirdListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus triggers the callback.
        if (hasFocus) {
            this.userSettingsFragment.onViewFocused(view.findFocus());
        }
    }
}
