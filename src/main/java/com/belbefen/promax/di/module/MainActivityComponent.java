/*
 * Injector contract for MainActivity on dagger.android's AndroidInjector; its nested Builder
 * narrows build() to return this interface.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityComponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        @Override
        public abstract MainActivityComponent build();
    }
}
