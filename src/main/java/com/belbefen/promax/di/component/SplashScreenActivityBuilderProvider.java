/*
 * Hands out a new SplashScreen subcomponent builder bound to the app component on every get; the
 * application's dispatcher uses it for the SplashScreen class.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.SplashScreenComponent;

import javax.inject.Provider;

class SplashScreenActivityBuilderProvider implements Provider<SplashScreenComponent.Builder> {

    SplashScreenActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public SplashScreenComponent.Builder get() {
        return new SplashScreenSubcomponentBuilder(component);
    }
}
