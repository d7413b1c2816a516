/*
 * dagger.android injector type for MovieDetailsActivity, whose abstract Builder overrides build()
 * so callers get this interface back.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsActivityComponent extends AndroidInjector<MovieDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<MovieDetailsActivity> {
        @Override
        public abstract MovieDetailsActivityComponent build();
    }
}
