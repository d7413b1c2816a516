package com.belbefen.promax.fragment;

import com.belbefen.promax.di.ViewModelFactory;
import com.belbefen.promax.common.Callback2;

/**
 * Writes the factory straight into the package-private field. Must run before
 * SeriesFragment.onViewCreated reads it.
 */
public final class SeriesFragment_MembersInjector implements Callback2<SeriesFragment> {

    public static void injectViewModelFactory(SeriesFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
