/*
 * Static injection helper that writes the given ViewModelFactory into an OnDemandFragment's
 * viewModelFactory field.
 */
package com.belbefen.promax.fragment;

import com.belbefen.promax.di.ViewModelFactory;

public final class OnDemandFragment_MembersInjector {
    public static void injectViewModelFactory(OnDemandFragment instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
