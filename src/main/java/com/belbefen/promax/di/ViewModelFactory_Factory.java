/*
 * Dagger factory that turns a provider of the class-to-provider map into a ViewModelFactory,
 * reading the map once for each ViewModelFactory it builds.
 */
package com.belbefen.promax.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> map) {
        providersProvider = map;
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> map) {
        return new ViewModelFactory_Factory(map);
    }

    public static ViewModelFactory newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> map) {
        return new ViewModelFactory(map.get());
    }

    @Override
    public ViewModelFactory get() {
        // Each call builds a new ViewModelFactory. DaggerAppComponent wraps this factory in
        // DoubleCheck, so only one is made there.
        return newInstance(this.providersProvider);
    }
}
