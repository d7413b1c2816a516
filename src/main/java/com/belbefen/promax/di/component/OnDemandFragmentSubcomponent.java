/*
 * Injects an OnDemandFragment by handing it the view model factory held by the DaggerAppComponent
 * that OnDemandFragmentSubcomponentBuilder passed in.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.fragment.OnDemandFragment;
import com.belbefen.promax.fragment.OnDemandFragment_MembersInjector;
import com.belbefen.promax.di.module.OnDemandFragmentComponent;

/**
 * Injects OnDemandFragment with the component-wide ViewModelFactory.
 */
public final class OnDemandFragmentSubcomponent implements OnDemandFragmentComponent {
    private DaggerAppComponent daggerAppComponent;

    OnDemandFragmentSubcomponent(DaggerAppComponent daggerAppComponent, OnDemandFragmentSubcomponentBuilder builder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void inject(OnDemandFragment instance) {
        // The factory is fetched from viewModelFactory on every inject call, so that provider
        // decides whether fragments share one instance.
        OnDemandFragment_MembersInjector.injectViewModelFactory(instance, this.daggerAppComponent.viewModelFactory.get());
    }

}
