/*
 * Routes taps on channel list rows to the LiveActivity handler by position, and holds the view
 * binding beside the activity.
 */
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the adapter position is passed to the activity.
        liveActivity.onChannelItemClick(position);
    }
}
