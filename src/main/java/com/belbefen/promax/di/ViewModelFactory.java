/*
 * Supplies ViewModels to the lifecycle library. It looks up a provider for the requested class in
 * the injected map and returns what that provider builds.
 */
package com.belbefen.promax.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
        providers = providerMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> creator = providers.get(modelClass);
        if (creator == null) {
            // With no exact key, the first entry whose key is modelClass or a subclass of it is
            // used. For example, asking for ViewModel.class matches whichever entry the map
            // iterates first.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The map comes from a MapProviderFactory, so each entry is a provider that builds a new model
            return (T) creator.get();
        } catch (Exception e) {
            // Any failure inside a provider is rethrown unchecked, with the original as its cause.
            // The unknown-class error above is thrown before this block, so it is not wrapped.
            throw new RuntimeException(e);
        }
    }
}
