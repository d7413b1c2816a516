package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;

class LiveChannelItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity_ViewBinding liveActivity_viewBinding;
    final LiveActivity liveActivity;

    LiveChannelItemClickListener(LiveActivity_ViewBinding viewBinding, LiveActivity activity){
        liveActivity_viewBinding = viewBinding;
        liveActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the adapter position i is passed to the activity.
        liveActivity.onChannelItemClick(i);
    }
}
