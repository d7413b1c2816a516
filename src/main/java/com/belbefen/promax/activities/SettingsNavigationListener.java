/*
 * Forwards navigation drawer item selections to the settings activity; the activity's returned
 * boolean tells the drawer whether to show the item as selected.
 */
package com.belbefen.promax.activities;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public final class SettingsNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    private final SettingsActivity settingsActivity;

    public SettingsNavigationListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return this.settingsActivity.onSettingsItemSelected(menuItem);
    }
}
