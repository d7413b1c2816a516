/*
 * Search-box listener for series: non-empty text starts a search and shows its results through a
 * fresh SeriesSearchResultObserver, while clearing the text reloads all series.
 */
package com.belbefen.promax.fragment;

import androidx.appcompat.widget.SearchView;

class SeriesSearchListener implements SearchView.OnQueryTextListener {
    final SeriesFragment seriesFragment;

    SeriesSearchListener(SeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!newText.isEmpty()) {
            seriesFragment.seriesViewModel.searchSeries(newText);
            // The previous change's observer is replaced, and the new one lives as long as the
            // fragment's view.
            seriesFragment.seriesViewModel.getSearchResults().removeObservers(seriesFragment.getViewLifecycleOwner());
            seriesFragment.seriesViewModel.getSearchResults().observe(seriesFragment.getViewLifecycleOwner(),new SeriesSearchResultObserver(this));
            return false;
        }
        // Empty text, as after the box is cleared, restores the full list rather than a single
        // category.
        seriesFragment.loadAllSeries();
        return false;
    }
}
