/*
 * Collects the VodActivity to inject, then creates a VodActivitySubcomponent bound to the same
 * DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.VodActivity;
import com.belbefen.promax.di.module.VodActivityComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null VodActivity before build().
 */
public final class VodActivitySubcomponentBuilder extends VodActivityComponent.Builder {
    private VodActivity activity;

    private DaggerAppComponent daggerAppComponent;

    VodActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(VodActivity instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier activity.
        this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public VodActivityComponent build() {
        if (this.activity != null) {
            return new VodActivitySubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.activities.VodActivity must be set.
        throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
    }

}
