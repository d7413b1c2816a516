/*
 * Routes a tap on a season list row to the series details activity, passing the adapter view and
 * the row position. The clicked view and row id are dropped, so the season can only be found from
 * the adapter by position.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;

class SeriesDetailsSeasonClickListener implements AdapterView.OnItemClickListener {
    final SeriesDetailsActivity_ViewBinding viewBinding;
    final SeriesDetailsActivity target;

    SeriesDetailsSeasonClickListener(SeriesDetailsActivity_ViewBinding seriesDetailsActivity_ViewBinding, SeriesDetailsActivity seriesDetailsActivity) {
        this.viewBinding = seriesDetailsActivity_ViewBinding;
        this.target = seriesDetailsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.target.onSeasonItemClick(adapterView, position);
    }
}
