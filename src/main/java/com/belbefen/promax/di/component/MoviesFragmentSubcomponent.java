/*
 * Injects a MoviesFragment by handing it the view model factory held by the DaggerAppComponent
 * that MoviesFragmentSubcomponentBuilder passed in.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.fragment.MoviesFragment;
import com.belbefen.promax.fragment.MoviesFragment_MembersInjector;
import com.belbefen.promax.di.module.MoviesFragmentComponent;

/**
 * Injects MoviesFragment with the component-wide ViewModelFactory.
 */
public final class MoviesFragmentSubcomponent implements MoviesFragmentComponent {
    private DaggerAppComponent daggerAppComponent;

    MoviesFragmentSubcomponent(DaggerAppComponent daggerAppComponent, MoviesFragmentSubcomponentBuilder builder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    @Override
    public void inject(MoviesFragment instance) {
        // The factory is fetched from viewModelFactory on every inject call, so that provider
        // decides whether fragments share one instance.
        MoviesFragment_MembersInjector.injectViewModelFactory(instance, this.daggerAppComponent.viewModelFactory.get());
    }

}
