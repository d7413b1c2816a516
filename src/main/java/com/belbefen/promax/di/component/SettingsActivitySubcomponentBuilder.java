/*
 * Collects the SettingsActivity to inject, then creates a SettingsActivitySubcomponent bound to
 * the same DaggerAppComponent this builder was given.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.SettingsActivity;
import com.belbefen.promax.di.module.SettingsActivityComponent;

import dagger.internal.Preconditions;

/**
 * One builder per subcomponent. seedInstance must receive a non-null SettingsActivity before build().
 */
public final class SettingsActivitySubcomponentBuilder extends SettingsActivityComponent.Builder {
    private SettingsActivity activity;

    private DaggerAppComponent daggerAppComponent;

    SettingsActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
        // checkNotNull throws on null, so this field is either unset or non-null; calling again
        // replaces the earlier activity.
        this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SettingsActivityComponent build() {
        if (this.activity != null) {
            return new SettingsActivitySubcomponent(this.daggerAppComponent, this);
        }
        // Reached only when seedInstance was never called; the message reads like
        // com.belbefen.promax.activities.SettingsActivity must be set.
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
    }

}
