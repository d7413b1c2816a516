/*
 * Sends search button taps to LiveActivity.onSearchButtonClick, using ButterKnife's debouncing
 * base so repeated taps are ignored until the main thread resets it.
 */
package com.belbefen.promax.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveSearchClickListener extends DebouncingOnClickListener {
    final LiveActivity_ViewBinding liveActivity_viewBinding;
    final LiveActivity liveActivity;

    LiveSearchClickListener(LiveActivity_ViewBinding viewBinding, LiveActivity activity){
        liveActivity_viewBinding = viewBinding;
        liveActivity = activity;
    }

    @Override
    public void doClick(View view) {
        liveActivity.onSearchButtonClick();
    }
}
