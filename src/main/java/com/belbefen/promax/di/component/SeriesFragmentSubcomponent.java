/*
 * Injects a SeriesFragment by handing it the view model factory held by the DaggerAppComponent
 * that SeriesFragmentSubcomponentBuilder passed in.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.fragment.SeriesFragment;
import com.belbefen.promax.fragment.SeriesFragment_MembersInjector;
import com.belbefen.promax.di.module.SeriesFragmentComponent;

/**
 * Injects SeriesFragment with the component-wide ViewModelFactory.
 */
public final class SeriesFragmentSubcomponent implements SeriesFragmentComponent {
    private DaggerAppComponent daggerAppComponent;

    SeriesFragmentSubcomponent(DaggerAppComponent daggerAppComponent, SeriesFragmentSubcomponentBuilder builder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void inject(SeriesFragment instance) {
        // The factory is fetched from viewModelFactory on every inject call, so that provider
        // decides whether fragments share one instance.
        SeriesFragment_MembersInjector.injectViewModelFactory(instance, this.daggerAppComponent.viewModelFactory.get());
    }

}
