/*
 * Hands out a new MovieDetailsActivity subcomponent builder bound to the app component on every
 * get, so builder state never carries over between activities.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.MovieDetailsActivityComponent;

import javax.inject.Provider;

class MovieDetailsActivityBuilderProvider implements Provider<MovieDetailsActivityComponent.Builder> {

    MovieDetailsActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public MovieDetailsActivityComponent.Builder get() {
        return new MovieDetailsActivitySubcomponentBuilder(component);
    }
}
