/*
 * Raw LiveData observer that hands every emission to the main activity's latest-series display,
 * keeping no state between emissions.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import java.util.List;

public final class LatestSeriesObserver implements Observer {
    private final MainActivity mainActivity;

    public LatestSeriesObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // This is a raw observer. The value is cast to a list, so any non-list value fails the
        // cast.
        this.mainActivity.showLatestSeries((List) obj);
    }
}
