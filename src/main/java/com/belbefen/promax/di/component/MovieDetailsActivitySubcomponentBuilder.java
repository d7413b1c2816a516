/*
 * Collects the MovieDetailsActivity to inject and, once it is set, creates the
 * MovieDetailsActivity subcomponent bound to the app component.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.MovieDetailsActivity;
import com.belbefen.promax.di.module.MovieDetailsActivityComponent;

import dagger.internal.Preconditions;

public final class MovieDetailsActivitySubcomponentBuilder extends MovieDetailsActivityComponent.Builder {
    private MovieDetailsActivity activity;

    private DaggerAppComponent daggerAppComponent;

    MovieDetailsActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(MovieDetailsActivity movieDetailsActivity) {
        // Null is rejected here with NullPointerException, so build never sees a null that came
        // through this setter.
        this.activity = Preconditions.checkNotNull(movieDetailsActivity);
    }

    @Override
    public MovieDetailsActivityComponent build() {
        // Calling build before seedInstance throws IllegalStateException naming
        // MovieDetailsActivity.
        if (this.activity != null) {
            return new MovieDetailsActivitySubcomponent(this.daggerAppComponent, this);
        }
        throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
    }
}
