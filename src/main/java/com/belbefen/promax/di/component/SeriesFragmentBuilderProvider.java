/*
 * Hands out SeriesFragmentSubcomponentBuilder instances bound to one DaggerAppComponent, which the
 * activity subcomponents register under SeriesFragment.class.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.SeriesFragmentComponent;

import javax.inject.Provider;

/**
 * Supplies SeriesFragmentComponent builders and is stored as seriesFragmentBuilder. Each get()
 * returns a new builder.
 */
class SeriesFragmentBuilderProvider implements Provider<SeriesFragmentComponent.Builder> {

    SeriesFragmentBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    /**
     * Passed to every builder this provider creates.
     */
    final DaggerAppComponent component;

    @Override
    public SeriesFragmentComponent.Builder get() {
        return new SeriesFragmentSubcomponentBuilder(component);
    }
}
