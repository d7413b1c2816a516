/*
 * Hands out a new MoviesFragment subcomponent builder bound to the app component on every get; the
 * Live and MovieDetails dispatchers reach it through the app component.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.MoviesFragmentComponent;

import javax.inject.Provider;

class MoviesFragmentBuilderProvider implements Provider<MoviesFragmentComponent.Builder> {

    MoviesFragmentBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public MoviesFragmentComponent.Builder get() {
        return new MoviesFragmentSubcomponentBuilder(component);
    }
}
