/*
 * Item-click listener for the search popup's list: it fetches the tapped channel from
 * searchAdapter and either plays it or routes it to the unlock dialog.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;

import com.belbefen.promax.model.VideoItem;

/**
 * Handles taps on search results by position in searchAdapter.
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity liveActivity;

    SearchResultClickListener(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes searchAdapter directly, so the adapter must still hold the list
        // that was on screen when the row was tapped.
        VideoItem videoItem = liveActivity.searchAdapter.getVideoItem(position);
        // An active channel counts as locked and asks for the password. Otherwise it plays, the
        // category switches to match, and the search popup closes.
        if (!videoItem.isActive()) {
            liveActivity.playChannel(videoItem);
            liveActivity.changeCategory(videoItem.getCustomSid());
            liveActivity.searchPopup.dismiss();
        } else {
            // The tapped row's position is passed along with the item.
            liveActivity.showChannelUnlockDialog(videoItem, position);
        }
    }
}
