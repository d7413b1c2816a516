package com.belbefen.promax.activities;

import com.belbefen.promax.common.Callback2;
import com.belbefen.promax.di.ViewModelFactory;

public final class MainActivityMembersInjector implements Callback2<MainActivity> {
    /**
     * Sets the activity's view model factory field directly.
     */
    public static void injectComponent(MainActivity mainActivity, ViewModelFactory viewModelFactory) {
        mainActivity.viewModelFactory = viewModelFactory;
    }
}
