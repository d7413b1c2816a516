/*
 * Hands out a new VodActivity subcomponent builder bound to the app component on every get; the
 * application's dispatcher uses it for VodActivity.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.VodActivityComponent;

import javax.inject.Provider;

class VodActivityBuilderProvider implements Provider<VodActivityComponent.Builder> {

    VodActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public VodActivityComponent.Builder get() {
        return new VodActivitySubcomponentBuilder(component);
    }
}
