/*
 * Observer of series search results that reaches the adapter through the listener that created it,
 * so it fills the same adapter as the category lists.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.SeriesInfo;

import java.util.List;

class SeriesSearchResultObserver implements Observer<List<SeriesInfo>> {
    final SeriesSearchListener searchListener;

    SeriesSearchResultObserver(SeriesSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onChanged(List<SeriesInfo> series) {
        searchListener.seriesFragment.seriesAdapter.setItems(series);
    }
}
