package com.belbefen.promax.fragment;

import android.view.View;

/**
 * Passes the focused view to the fragment whenever this view gains focus.
 */
class ScrollOnFocusListener implements View.OnFocusChangeListener {
    final UserSettingsFragment userSettingsFragment;

    ScrollOnFocusListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            this.userSettingsFragment.onViewFocused(view.findFocus());
        }
    }
}
