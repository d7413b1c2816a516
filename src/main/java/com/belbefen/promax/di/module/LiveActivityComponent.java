/*
 * Declares the AndroidInjector for LiveActivity; its Builder narrows build() so callers get a
 * LiveActivityComponent back.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.LiveActivity;

import dagger.android.AndroidInjector;

public interface LiveActivityComponent extends AndroidInjector<LiveActivity> {
    abstract class Builder extends AndroidInjector.Builder<LiveActivity> {
        @Override
        public abstract LiveActivityComponent build();
    }
}
