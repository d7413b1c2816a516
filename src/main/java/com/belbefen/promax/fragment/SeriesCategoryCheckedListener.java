/*
 * Radio-group listener that loads the series of the checked category. Unlike the movie listener it
 * keeps no selected id, so clearing the series search reloads all series rather than this
 * category.
 */
package com.belbefen.promax.fragment;

import android.widget.RadioGroup;

import com.belbefen.promax.model.LiveCategory;

import java.util.List;

class SeriesCategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SeriesFragment seriesFragment;
    final List<LiveCategory> categories;

    SeriesCategoryCheckedListener(SeriesFragment seriesFragment, List<LiveCategory> categories) {
        this.seriesFragment = seriesFragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked id is used as a list index.
        seriesFragment.loadSeries(categories.get(checkedId).getCategoryId());
    }
}
