/*
 * Injects a MainActivity with only the app component's ViewModelFactory; unlike the Live and
 * MovieDetails subcomponents, it sets no fragment dispatcher.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.MainActivity;
import com.belbefen.promax.activities.MainActivityMembersInjector;
import com.belbefen.promax.di.module.MainActivityComponent;

public final class MainActivitySubcomponent implements MainActivityComponent {
    private DaggerAppComponent daggerAppComponent;

    MainActivitySubcomponent(DaggerAppComponent daggerAppComponent, MainActivitySubcomponentBuilder mainActivitySubcomponentBuilder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    private MainActivity injectMain(MainActivity mainActivity) {
        // viewModelFactory is DoubleCheck-cached, so each MainActivity gets the same instance the
        // other subcomponents receive.
        MainActivityMembersInjector.injectComponent(mainActivity, this.daggerAppComponent.viewModelFactory.get());
        return mainActivity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMain(mainActivity);
    }

}
