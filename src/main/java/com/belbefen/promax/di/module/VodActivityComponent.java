/*
 * AndroidInjector for VodActivity; the nested Builder narrows build() to return
 * VodActivityComponent.
 */
package com.belbefen.promax.di.module;

import com.belbefen.promax.activities.VodActivity;

import dagger.android.AndroidInjector;

public interface VodActivityComponent extends AndroidInjector<VodActivity> {
    abstract class Builder extends AndroidInjector.Builder<VodActivity> {
        @Override
        public abstract VodActivityComponent build();
    }
}
