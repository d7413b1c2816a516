/*
 * Collects the StreamsActivity to inject, then creates a StreamsActivitySubcomponent bound to the
 * same DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.StreamsActivity;
import com.belbefen.promax.di.module.StreamsActivityComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null StreamsActivity before build().
 */
public final class StreamsActivitySubcomponentBuilder extends StreamsActivityComponent.Builder {
    private StreamsActivity activity;

    private DaggerAppComponent daggerAppComponent;

    StreamsActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(StreamsActivity instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier activity.
        this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public StreamsActivityComponent build() {
        if (this.activity != null) {
            return new StreamsActivitySubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.activities.StreamsActivity must be set.
        throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
    }

}
