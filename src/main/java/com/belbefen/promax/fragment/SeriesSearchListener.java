package com.belbefen.promax.fragment;

import androidx.appcompat.widget.SearchView;

import java.util.Objects;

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
        // Non-empty text runs a search. Clearing the box reloads all series, not the selected
        // category.
        if (!newText.isEmpty()) {
            seriesFragment.seriesViewModel.filterSeries(newText);
            // A new observer is added on every change, tied to the activity's lifecycle.
            // requireNonNull throws if the fragment is detached.
            seriesFragment.seriesViewModel.getSearchResults().observe(Objects.requireNonNull(seriesFragment.getActivity()),new SeriesSearchResultObserver(this));
            return false;
        }
        seriesFragment.loadAllSeries();
        return false;
    }
}
