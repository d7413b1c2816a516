/*
 * dagger.android injector type for SettingsActivity; the abstract Builder's build() is overridden
 * to return SettingsActivityComponent itself.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivityComponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
        @Override
        public abstract SettingsActivityComponent build();
    }
}
