/*
 * Observer that hands each emitted series list, null included, to SeriesFragment's seriesAdapter
 * through setItems.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.SeriesInfo;

import java.util.List;

class SeriesListObserver implements Observer<List<SeriesInfo>> {
    final SeriesFragment seriesFragment;

    SeriesListObserver(SeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void onChanged(List<SeriesInfo> series) {
        seriesFragment.seriesAdapter.setItems(series);
    }
}
