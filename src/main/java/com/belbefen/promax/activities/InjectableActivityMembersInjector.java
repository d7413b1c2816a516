/*
 * Static setter that writes the dispatching injector into the activity's field. It has to run
 * before the activity is asked for its injector, or that field is still unset.
 */
package com.belbefen.promax.activities;

import dagger.android.DispatchingAndroidInjector;

public final class InjectableActivityMembersInjector {
    /**
     * Sets the injector that the activity then returns from androidInjector.
     */
    public static void injectInjector(InjectableActivity injectableActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        injectableActivity.injector = dispatchingAndroidInjector;
    }
}
