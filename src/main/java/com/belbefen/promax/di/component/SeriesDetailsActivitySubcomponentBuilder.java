/*
 * Collects the SeriesDetailsActivity to inject, then creates a SeriesDetailsActivitySubcomponent
 * bound to the same DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.SeriesDetailsActivity;
import com.belbefen.promax.di.module.SeriesDetailsActivityComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null SeriesDetailsActivity before build().
 */
public final class SeriesDetailsActivitySubcomponentBuilder extends SeriesDetailsActivityComponent.Builder {
    private SeriesDetailsActivity activity;

    private DaggerAppComponent daggerAppComponent;

    SeriesDetailsActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(SeriesDetailsActivity instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier activity.
        this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SeriesDetailsActivityComponent build() {
        if (this.activity != null) {
            return new SeriesDetailsActivitySubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.activities.SeriesDetailsActivity must be set.
        throw new IllegalStateException(SeriesDetailsActivity.class.getCanonicalName() + " must be set");
    }

}
