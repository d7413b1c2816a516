/*
 * Hands out a new LiveActivity subcomponent builder bound to the app component on every get, so no
 * builder state carries over between activities.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.LiveActivityComponent;

import javax.inject.Provider;

class LiveActivityBuilderProvider implements Provider<LiveActivityComponent.Builder> {

    LiveActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public LiveActivityComponent.Builder get() {
        return new LiveActivitySubcomponentBuilder(component);
    }
}
