/*
 * Injects a VodActivity with a DispatchingAndroidInjector for its fragments.
 * fragmentInjectorFactories maps MoviesFragment, SeriesFragment and OnDemandFragment to the
 * builder providers held by DaggerAppComponent, dispatchingInjector wraps that map, and inject
 * hands the result to the activity.
 */
package com.belbefen.promax.di.component;

import com.belbefen.promax.activities.VodActivity;
import com.belbefen.promax.activities.InjectableActivityMembersInjector;
import com.belbefen.promax.di.module.VodActivityComponent;
import com.belbefen.promax.fragment.MoviesFragment;
import com.belbefen.promax.fragment.OnDemandFragment;
import com.belbefen.promax.fragment.SeriesFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Injects VodActivity with a fragment dispatching injector.
 */
public final class VodActivitySubcomponent implements VodActivityComponent {
    private DaggerAppComponent daggerAppComponent;

    VodActivitySubcomponent(DaggerAppComponent daggerAppComponent, VodActivitySubcomponentBuilder builder) {
        this.daggerAppComponent = daggerAppComponent;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Sized for the three entries below; keys are fragment classes and values are providers of
        // their subcomponent builders.
        MapBuilder builder = MapBuilder.newMapBuilder(3);
        builder.put(MoviesFragment.class, this.daggerAppComponent.moviesFragmentBuilder);
        builder.put(SeriesFragment.class, this.daggerAppComponent.seriesFragmentBuilder);
        builder.put(OnDemandFragment.class, this.daggerAppComponent.onDemandFragmentBuilder);
        return builder.build();
    }

    private DispatchingAndroidInjector<Object> dispatchingInjector() {
        // The string-keyed map is empty, so only the three classes above can be dispatched.
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
    }

    @Override
    public void inject(VodActivity instance) {
        // A new map and injector are built on every inject call; neither is cached in a field.
        InjectableActivityMembersInjector.injectInjector(instance, dispatchingInjector());
    }

}
