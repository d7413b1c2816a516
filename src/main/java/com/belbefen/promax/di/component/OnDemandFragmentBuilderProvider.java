/*
 * Hands out a new OnDemandFragment subcomponent builder bound to the app component on every get;
 * the Live and MovieDetails dispatchers reach it through the app component.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.OnDemandFragmentComponent;

import javax.inject.Provider;

class OnDemandFragmentBuilderProvider implements Provider<OnDemandFragmentComponent.Builder> {

    OnDemandFragmentBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public OnDemandFragmentComponent.Builder get() {
        return new OnDemandFragmentSubcomponentBuilder(component);
    }
}
