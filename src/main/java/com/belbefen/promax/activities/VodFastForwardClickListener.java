/*
 * Debounced click handler that sends fast-forward taps to VodActivity.onffwdClicked and drops
 * rapid repeated taps until the debounce resets.
 */
package com.belbefen.promax.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VodFastForwardClickListener extends DebouncingOnClickListener {
    final VodActivity_ViewBinding vodActivity_viewBinding;
    final VodActivity vodActivity;
    VodFastForwardClickListener(VodActivity_ViewBinding viewBinding, VodActivity activity){
        vodActivity_viewBinding = viewBinding;
        vodActivity = activity;
    }

    @Override
    public void doClick(View view) {
        vodActivity.onffwdClicked();
    }
}
