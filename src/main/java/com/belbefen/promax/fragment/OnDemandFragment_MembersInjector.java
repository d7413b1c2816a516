package com.belbefen.promax.fragment;

import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.common.Callback2;

public final class OnDemandFragment_MembersInjector implements Callback2<OnDemandFragment> {
    /**
     * Assigns the field directly, so viewModelFactory must stay non-private.
     */
    public static void injectViewModelFactory(OnDemandFragment instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
