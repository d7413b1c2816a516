/*
 * Collects the MainActivity to inject and, once it is set, creates the MainActivity subcomponent
 * bound to the app component.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.di.module.MainActivityComponent;

import dagger.internal.Preconditions;

public final class MainActivitySubcomponentBuilder extends MainActivityComponent.Builder {
    private MainActivity activity;

    private DaggerAppComponent daggerAppComponent;

    MainActivitySubcomponentBuilder(DaggerAppComponent daggerAppComponent) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
        // Null is rejected here with NullPointerException rather than later in build.
        this.activity = Preconditions.checkNotNull(mainActivity);
    }

    @Override
    public MainActivityComponent build() {
        // Calling build before seedInstance throws IllegalStateException naming MainActivity.
        if (this.activity != null) {
            return new MainActivitySubcomponent(this.daggerAppComponent, this);
        }
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
    }

}
