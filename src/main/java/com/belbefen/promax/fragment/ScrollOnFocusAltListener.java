package com.belbefen.promax.fragment;

import android.view.View;

/**
 * Same behaviour as ScrollOnFocusListener, for a different view.
 */
class ScrollOnFocusAltListener implements View.OnFocusChangeListener {
    final UserSettingsFragment userSettingsFragment;

    ScrollOnFocusAltListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // findFocus() returns this view or whichever descendant holds focus.
        if (hasFocus) {
            this.userSettingsFragment.onViewFocused(view.findFocus());
        }
    }
}
