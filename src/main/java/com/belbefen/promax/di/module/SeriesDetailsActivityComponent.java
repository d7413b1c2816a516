/*
 * Injector contract for SeriesDetailsActivity built on AndroidInjector; the abstract Builder
 * overrides build() to return SeriesDetailsActivityComponent rather than AndroidInjector.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.SeriesDetailsActivity;

import dagger.android.AndroidInjector;

public interface SeriesDetailsActivityComponent extends AndroidInjector<SeriesDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SeriesDetailsActivity> {
        @Override
        public abstract SeriesDetailsActivityComponent build();
    }
}
