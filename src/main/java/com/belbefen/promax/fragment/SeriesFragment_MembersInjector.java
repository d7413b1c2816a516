/*
 * Sets SeriesFragment's view model factory field directly, which works because the field is
 * package-private and this class shares its package.
 */
package com.belbefen.promax.fragment;

import com.belbefen.promax.di.ViewModelFactory;

public final class SeriesFragment_MembersInjector {

    public static void injectViewModelFactory(SeriesFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
