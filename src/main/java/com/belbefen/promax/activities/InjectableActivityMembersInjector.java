package com.belbefen.promax.activities;

import com.belbefen.promax.common.Callback2;

import dagger.android.DispatchingAndroidInjector;

public final class InjectableActivityMembersInjector implements Callback2<InjectableActivity> {
    /**
     * Sets the injector that the activity then returns from androidInjector.
     */
    public static void injectInjector(InjectableActivity injectableActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        injectableActivity.injector = dispatchingAndroidInjector;
    }
}
