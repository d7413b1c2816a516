/*
 * AndroidInjector for SeriesFragment; its nested abstract Builder narrows build() so it returns
 * SeriesFragmentComponent, not the generic injector.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.fragment.SeriesFragment;

import dagger.android.AndroidInjector;

public interface SeriesFragmentComponent extends AndroidInjector<SeriesFragment> {
    abstract class Builder extends AndroidInjector.Builder<SeriesFragment> {
        @Override
        public abstract SeriesFragmentComponent build();
    }
}
