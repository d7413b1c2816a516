/*
 * Runnable wrapper so the fragment's refreshSettings can be passed to anything that accepts a
 * Runnable, for example a Handler.
 */
package com.belbefen.promax.fragment;

public final class UserSettingsRunnable implements Runnable {
    private final UserSettingsFragment userSettingsFragment;

    public UserSettingsRunnable(UserSettingsFragment userSettingsFragment) {
        this.userSettingsFragment = userSettingsFragment;
    }

    @Override
    public final void run() {
        this.userSettingsFragment.refreshSettings();
    }
}
