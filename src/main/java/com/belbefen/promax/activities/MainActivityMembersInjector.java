/*
 * Static helper that stores the given view model factory in the main activity's field, replacing
 * any earlier value.
 */
package com.belbefen.promax.activities;

import com.belbefen.promax.di.ViewModelFactory;

public final class MainActivityMembersInjector {
    public static void injectComponent(MainActivity mainActivity, ViewModelFactory viewModelFactory) {
        mainActivity.viewModelFactory = viewModelFactory;
    }
}
