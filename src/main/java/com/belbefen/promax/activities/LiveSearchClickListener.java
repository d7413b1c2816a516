package com.belbefen.promax.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores repeat clicks, so a double tap triggers one search action.
 */
class LiveSearchClickListener extends DebouncingOnClickListener {
    final LiveActivity_ViewBinding liveActivity_viewBinding;
    final LiveActivity liveActivity;

    LiveSearchClickListener(LiveActivity_ViewBinding lAV, LiveActivity la){
        liveActivity_viewBinding = lAV;
        liveActivity = la;
    }

    @Override
    public void doClick(View view) {
        liveActivity.onSearchButtonClick();
    }
}
