/*
 * LiveData observer for a channel list: each update refills the live adapter and resets the
 * selection and focus. The first update after setup also replays the saved channel index.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.VideoItem;

import java.util.List;

/**
 * Shows a category's channels, moves the list back to the top and gives it focus.
 */
class FavouriteChannelsObserver implements Observer<List<VideoItem>> {

	final LiveActivity activity;

	FavouriteChannelsObserver(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(List<VideoItem> videoItems) {
		activity.liveAdapter.setVideoItems(videoItems);
		activity.channelsRV.setSelectionAfterHeaderView();
		// Pressing left from the channel list then lands on the category list.
		activity.channelsRV.setNextFocusLeftId(activity.packagesRV.getId());
		activity.channelsRV.requestFocus();

		// Only on the first load is the saved video index restored. The flag is then cleared so
		// later updates leave the selection alone.
		if(activity.isInitialized) {
			activity.setVideo(activity.currentVideoIndex);
			activity.isInitialized = false;
		}
	}
}
