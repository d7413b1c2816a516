/*
 * Hands out a new MainActivity subcomponent builder bound to the app component on every get, so
 * each activity starts from an unseeded builder.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.MainActivityComponent;

import javax.inject.Provider;

class MainActivityBuilderProvider implements Provider<MainActivityComponent.Builder> {

    MainActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public MainActivityComponent.Builder get() {
        return new MainActivitySubcomponentBuilder(component);
    }
}
