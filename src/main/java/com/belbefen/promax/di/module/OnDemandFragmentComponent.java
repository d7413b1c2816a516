/*
 * AndroidInjector for OnDemandFragment, with an abstract Builder whose build() is narrowed to
 * return OnDemandFragmentComponent itself.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.fragment.OnDemandFragment;

import dagger.android.AndroidInjector;

public interface OnDemandFragmentComponent extends AndroidInjector<OnDemandFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnDemandFragment> {
        @Override
        public abstract OnDemandFragmentComponent build();
    }
}
