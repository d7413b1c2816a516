/*
 * Hands out a new SettingsActivity subcomponent builder bound to the app component on every get;
 * the application's dispatcher uses it for SettingsActivity.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.di.module.SettingsActivityComponent;

import javax.inject.Provider;

class SettingsActivityBuilderProvider implements Provider<SettingsActivityComponent.Builder> {

    SettingsActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        component = daggerAppComponent;
    }

    final DaggerAppComponent component;

    @Override
    public SettingsActivityComponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder(component);
    }
}
