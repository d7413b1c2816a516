/*
 * Injector type for StreamsActivity on AndroidInjector; its abstract Builder overrides build() to
 * return StreamsActivityComponent.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.StreamsActivity;

import dagger.android.AndroidInjector;

public interface StreamsActivityComponent extends AndroidInjector<StreamsActivity> {
    abstract class Builder extends AndroidInjector.Builder<StreamsActivity> {
        @Override
        public abstract StreamsActivityComponent build();
    }
}
