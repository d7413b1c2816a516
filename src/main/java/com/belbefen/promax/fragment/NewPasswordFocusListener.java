/*
 * Focus callback that UserSettingsFragment.onViewCreated attaches to the new password field,
 * asking the fragment to raise the soft keyboard for the focused view.
 */
package com.belbefen.promax.fragment;

import android.view.View;

/**
 * Same behaviour as OldPasswordFocusListener, for the new password field.
 */
class NewPasswordFocusListener implements View.OnFocusChangeListener {
    /**
     * Kept so the callback can reach showKeyboard, which needs the fragment's context.
     */
    final UserSettingsFragment userSettingsFragment;

    NewPasswordFocusListener(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // findFocus() returns this view or whichever descendant holds focus.
        if (hasFocus) {
            this.userSettingsFragment.showKeyboard(view.findFocus());
        }
    }
}
