package com.belbefen.promax.fragment;

import android.widget.RadioGroup;

import com.belbefen.promax.model.LiveCategory;

import java.util.List;

class SeriesCategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SeriesFragment seriesFragment;
    final List categories;

    SeriesCategoryCheckedListener(SeriesFragment seriesFragment, List categories) {
        this.seriesFragment = seriesFragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is used as a list index, and each element must be a LiveCategory or the
        // cast fails.
        seriesFragment.loadSeries(((LiveCategory) categories.get(i)).getCategoryId());
    }
}
