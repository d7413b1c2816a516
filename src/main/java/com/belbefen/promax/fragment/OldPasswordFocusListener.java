/*
 * Focus callback that UserSettingsFragment.onViewCreated attaches to the old password field,
 * handing the focused view to the fragment's showKeyboard.
 */
package com.belbefen.promax.fragment;

import android.view.View;

/**
 * Shows the keyboard for the focused view whenever the old password field gains focus.
 */
class OldPasswordFocusListener implements View.OnFocusChangeListener {
    /**
     * The owning fragment, needed because showKeyboard looks up the input service through it.
     */
    final UserSettingsFragment userSettingsFragment;

    OldPasswordFocusListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            this.userSettingsFragment.showKeyboard(view.findFocus());
        }
    }
}
