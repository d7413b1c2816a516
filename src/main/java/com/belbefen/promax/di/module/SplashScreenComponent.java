/*
 * AndroidInjector for SplashScreen whose nested abstract Builder narrows build() to hand back a
 * SplashScreenComponent instead of the generic type.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.SplashScreen;

import dagger.android.AndroidInjector;

public interface SplashScreenComponent extends AndroidInjector<SplashScreen> {
    abstract class Builder extends AndroidInjector.Builder<SplashScreen> {
        @Override
        public abstract SplashScreenComponent build();
    }
}
