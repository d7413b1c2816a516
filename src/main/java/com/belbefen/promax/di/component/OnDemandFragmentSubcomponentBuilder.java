/*
 * Collects the OnDemandFragment to inject, then creates an OnDemandFragmentSubcomponent bound to
 * the same DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.fragment.OnDemandFragment;
import com.belbefen.promax.di.module.OnDemandFragmentComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null OnDemandFragment before build().
 */
public final class OnDemandFragmentSubcomponentBuilder extends OnDemandFragmentComponent.Builder {
    private OnDemandFragment fragment;

    private DaggerAppComponent daggerAppComponent;

    OnDemandFragmentSubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(OnDemandFragment instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier fragment.
        this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public OnDemandFragmentComponent build() {
        if (this.fragment != null) {
            return new OnDemandFragmentSubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.fragment.OnDemandFragment must be set.
        throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
    }

}
