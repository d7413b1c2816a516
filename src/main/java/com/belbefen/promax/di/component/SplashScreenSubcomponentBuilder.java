/*
 * Collects the SplashScreen to inject, then creates a SplashScreenSubcomponent bound to the same
 * DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.SplashScreen;
import com.belbefen.promax.di.module.SplashScreenComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null SplashScreen before build().
 */
public final class SplashScreenSubcomponentBuilder extends SplashScreenComponent.Builder {
    private SplashScreen activity;

    private DaggerAppComponent daggerAppComponent;

    SplashScreenSubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(SplashScreen instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier activity.
        this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SplashScreenComponent build() {
        if (this.activity != null) {
            return new SplashScreenSubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.activities.SplashScreen must be set.
        throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
    }

}
