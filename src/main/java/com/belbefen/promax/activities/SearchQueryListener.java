/*
 * Starts a view-model search on each non-empty query change and watches the results with
 * SearchResultsObserver.
 */
package com.belbefen.promax.activities;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final LiveActivity liveActivity;

    SearchQueryListener(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text starts no search, so the previous observer and results stay in place.
        if (newText.isEmpty()) {
            return false;
        } else {
            liveActivity.liveActivityViewModel.searchVideos(newText);
            // The previous change's observer is replaced.
            liveActivity.liveActivityViewModel.getSearchResults().removeObservers(liveActivity);
            liveActivity.liveActivityViewModel.getSearchResults().observe(liveActivity, new SearchResultsObserver(this));
        }
        return false;
    }
}
