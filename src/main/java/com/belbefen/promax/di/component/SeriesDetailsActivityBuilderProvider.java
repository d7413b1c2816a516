/*
 * Hands out a new SeriesDetailsActivity subcomponent builder bound to the app component on every
 * get; the application's dispatcher uses it for SeriesDetailsActivity.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.SeriesDetailsActivityComponent;

import javax.inject.Provider;

class SeriesDetailsActivityBuilderProvider implements Provider<SeriesDetailsActivityComponent.Builder> {

    SeriesDetailsActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public SeriesDetailsActivityComponent.Builder get() {
        return new SeriesDetailsActivitySubcomponentBuilder(component);
    }
}
