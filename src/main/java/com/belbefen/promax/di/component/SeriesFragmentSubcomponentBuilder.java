/*
 * Collects the SeriesFragment to inject, then creates a SeriesFragmentSubcomponent bound to the
 * same DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.fragment.SeriesFragment;
import com.belbefen.promax.di.module.SeriesFragmentComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null SeriesFragment before build().
 */
public final class SeriesFragmentSubcomponentBuilder extends SeriesFragmentComponent.Builder {
    private SeriesFragment fragment;

    private DaggerAppComponent daggerAppComponent;

    SeriesFragmentSubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(SeriesFragment instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier fragment.
        this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public SeriesFragmentComponent build() {
        if (this.fragment != null) {
            return new SeriesFragmentSubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.fragment.SeriesFragment must be set.
        throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
    }

}
