/*
 * Focus callback that UserSettingsFragment.onViewCreated attaches to the confirm password field,
 * asking the fragment to raise the soft keyboard for whatever view holds focus.
 */
package com.belbefen.promax.fragment;

import android.view.View;

/**
 * Same behaviour as OldPasswordFocusListener, for the confirm password field.
 */
class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
    /**
     * Kept so the callback can reach showKeyboard, which needs the fragment's context.
     */
    final UserSettingsFragment userSettingsFragment;

    ConfirmPasswordFocusListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus triggers the callback.
        if (hasFocus) {
            this.userSettingsFragment.showKeyboard(view.findFocus());
        }
    }
}
