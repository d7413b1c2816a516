/*
 * Ties a fixed channel item to the live activity's favorite handler. The clicked view is ignored,
 * so one instance attached to several views still reports the same item.
 */
package com.belbefen.promax.activities;

import android.view.View;

import com.belbefen.promax.model.VideoItem;

/**
 * Holds one channel, so any click on the view passes that channel to the favorite click handler.
 */
public final class ChannelFavoriteClickListener implements View.OnClickListener {
    private final LiveActivity liveActivity;
    private final VideoItem videoItem;

    public ChannelFavoriteClickListener(LiveActivity liveActivity, VideoItem videoItem) {
        this.liveActivity = liveActivity;
        this.videoItem = videoItem;
    }

    @Override
    public final void onClick(View view) {
        this.liveActivity.onChannelFavoriteClick(this.videoItem);
    }
}
