/*
 * Collects the MoviesFragment to inject, then creates a MoviesFragmentSubcomponent bound to the
 * same DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.fragment.MoviesFragment;
import com.belbefen.promax.di.module.MoviesFragmentComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null MoviesFragment before build().
 */
public final class MoviesFragmentSubcomponentBuilder extends MoviesFragmentComponent.Builder {
    private MoviesFragment fragment;

    private DaggerAppComponent daggerAppComponent;

    MoviesFragmentSubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(MoviesFragment instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier fragment.
        this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MoviesFragmentComponent build() {
        if (this.fragment != null) {
            return new MoviesFragmentSubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.fragment.MoviesFragment must be set.
        throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
    }

}
