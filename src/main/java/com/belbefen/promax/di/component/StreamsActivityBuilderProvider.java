/*
 * Hands out a new StreamsActivity subcomponent builder bound to the app component on every get;
 * the application's dispatcher uses it for StreamsActivity.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.StreamsActivityComponent;

import javax.inject.Provider;

class StreamsActivityBuilderProvider implements Provider<StreamsActivityComponent.Builder> {

    StreamsActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public StreamsActivityComponent.Builder get() {
        return new StreamsActivitySubcomponentBuilder(component);
    }
}
