/*
 * Collects the LiveActivity to inject and, once it is set, creates the LiveActivity subcomponent
 * bound to the app component.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.LiveActivity;
import com.belbefen.promax.di.module.LiveActivityComponent;

import dagger.internal.Preconditions;

public final class LiveActivitySubcomponentBuilder extends LiveActivityComponent.Builder {
    private LiveActivity activity;

    private DaggerAppComponent daggerAppComponent;

    LiveActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(LiveActivity liveActivity) {
        // Null is rejected here with NullPointerException.
        this.activity = Preconditions.checkNotNull(liveActivity);
    }

    @Override
    public LiveActivityComponent build() {
        // Calling build before seedInstance throws IllegalStateException naming LiveActivity.
        // Otherwise the new subcomponent receives this builder and the app component.
        if (this.activity != null) {
            return new LiveActivitySubcomponent(this.daggerAppComponent, this);
        }
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
    }

}
