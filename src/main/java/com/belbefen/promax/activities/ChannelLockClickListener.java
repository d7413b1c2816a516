/*
 * Sends its construction-time channel item to the live activity's lock handler on every click. The
 * clicked view is ignored, so each item needs its own instance.
 */
package com.belbefen.promax.activities;

import android.view.View;

import com.belbefen.promax.model.VideoItem;

public final class ChannelLockClickListener implements View.OnClickListener {
    private final LiveActivity liveActivity;
    private final VideoItem videoItem;
    public ChannelLockClickListener(LiveActivity liveActivity, VideoItem videoItem) {
        this.liveActivity = liveActivity;
        this.videoItem = videoItem;
    }

    @Override
    public final void onClick(View view) {
        liveActivity.onChannelLockClick(videoItem);
    }
}
