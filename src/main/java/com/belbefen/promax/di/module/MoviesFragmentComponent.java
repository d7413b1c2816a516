/*
 * AndroidInjector for MoviesFragment; the nested abstract Builder returns MoviesFragmentComponent
 * from build() instead of the generic injector type.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.fragment.MoviesFragment;

import dagger.android.AndroidInjector;

public interface MoviesFragmentComponent extends AndroidInjector<MoviesFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoviesFragment> {
        @Override
        public abstract MoviesFragmentComponent build();
    }
}
