/*
 * LiveData observer that replaces the search adapter's items with each emitted result list. It
 * reaches the live activity through the search query listener it was built with.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.VideoItem;

import java.util.List;

class SearchResultsObserver implements Observer<List<VideoItem>> {
    final SearchQueryListener searchQueryListener;

    SearchResultsObserver(SearchQueryListener searchQueryListener) {
        this.searchQueryListener = searchQueryListener;
    }

    @Override
    public void onChanged(List<VideoItem> list) {
        // Each emission replaces the items of the first live adapter, reached through the search
        // listener's activity.
        this.searchQueryListener.liveActivity.searchAdapter.setVideoItems(list);
    }
}
