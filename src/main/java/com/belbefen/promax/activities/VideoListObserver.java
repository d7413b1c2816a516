/*
 * Pushes each new channel list into LiveActivity's adapter, selects the first entry and focuses
 * the list, with left navigation leading to the packages list. While isInitialized is set, the
 * first update calls setVideo with currentVideoIndex. The flag is then cleared, so later updates
 * only refresh the list.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.VideoItem;

import java.util.List;

class VideoListObserver implements Observer<List<VideoItem>> {
    final LiveActivity activity;


    VideoListObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<VideoItem> videoItems) {
        activity.liveAdapter.setVideoItems(videoItems);
        activity.channelsRV.setSelectionAfterHeaderView();
        activity.channelsRV.setNextFocusLeftId(activity.packagesRV.getId());
        activity.channelsRV.requestFocus();
        if (activity.isInitialized) {
            activity.setVideo(activity.currentVideoIndex);
            activity.isInitialized = false;
        }
    }

}
