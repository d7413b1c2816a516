/*
 * Hosts the settings screens in one container and swaps them from a navigation drawer. onCreate
 * shows a UserInfoFragment first and then registers a listener object that is given this activity.
 * onSettingsItemSelected maps the two known menu ids to a new fragment instance each time and
 * displays it through showFragment.
 */
package com.belbefen.promax.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.belbefen.promax.R;
import com.belbefen.promax.fragment.UserInfoFragment;
import com.belbefen.promax.fragment.UserSettingsFragment;

import dagger.android.AndroidInjection;

public class SettingsActivity extends InjectableActivity {

    @BindView(R.id.settings_navigation)
    NavigationView settingsNavigation;

    /**
     * Replaces whatever fragment fragment_container holds with the given one; commit schedules the
     * change rather than applying it at once. Returns false for null, and then nothing is shown.
     */
    private boolean showFragment(Fragment settingsFragment) {
        if (settingsFragment == null) {
            return false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, settingsFragment);
        fragmentTransaction.commit();
        return true;
    }

    /**
     * Any other item id leaves the fragment null, so the method returns false and the current
     * screen stays.
     */
    public boolean onSettingsItemSelected(MenuItem item) {
        Fragment settingsFragment = null;
        switch (item.getItemId()) {
            case R.id.menu_user_info:
                settingsFragment = new UserInfoFragment();
                break;
            case R.id.menu_user_settings:
                settingsFragment = new UserSettingsFragment();
                break;
        }
        return showFragment(settingsFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Shown before the drawer listener is set, so the container is never empty once the screen
        // appears.
        final Fragment infoFragment = new UserInfoFragment();
        showFragment(infoFragment);
        settingsNavigation.setNavigationItemSelectedListener(new SettingsNavigationListener(this));
    }

}
