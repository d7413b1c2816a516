/*
 * Passes each non-null category list from the series-category LiveData to
 * SeriesFragment.showCategories.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.LiveCategory;

import java.util.List;

class SeriesCategoriesObserver implements Observer<List<LiveCategory>> {
    final SeriesFragment seriesFragment;

    SeriesCategoriesObserver(SeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void onChanged(List<LiveCategory> modelsCategories) {
        // A null emission is ignored, and each non-null one adds a fresh set of radio buttons,
        // since showCategories appends without clearing.
        if (modelsCategories != null) {
            this.seriesFragment.showCategories(modelsCategories);
        }
    }
}
