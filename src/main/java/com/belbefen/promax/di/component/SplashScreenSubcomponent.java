/*
 * Injects a SplashScreen through injectSplashScreenDependency, passing the view model factory held
 * by the DaggerAppComponent received from SplashScreenSubcomponentBuilder.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.SplashScreen;
import com.belbefen.promax.activities.SplashScreenMembersInjector;
import com.belbefen.promax.di.module.SplashScreenComponent;

/**
 * Injects SplashScreen with the component-wide ViewModelFactory.
 */
public final class SplashScreenSubcomponent implements SplashScreenComponent {
    private DaggerAppComponent daggerAppComponent;

    SplashScreenSubcomponent(DaggerAppComponent daggerAppComponent, SplashScreenSubcomponentBuilder builder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void inject(SplashScreen instance) {
        // viewModelFactory is read anew on each inject call, so its provider decides whether
        // instances are shared.
        SplashScreenMembersInjector.injectSplashScreenDependency(instance, this.daggerAppComponent.viewModelFactory.get());
    }

}
