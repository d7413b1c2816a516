/*
 * Makes a series tile's title TextView follow the tile's focus: it is selected while the tile is
 * focused and cleared when focus leaves. SeriesAdapter attaches one instance per view holder.
 */
package com.belbefen.promax.adapter;

import android.view.View;
import android.widget.TextView;

class SeriesFocusChangeListener implements View.OnFocusChangeListener {
    final SeriesAdapter.SeriesViewHolder seriesViewHolder;
    final SeriesAdapter seriesAdapter;

    SeriesFocusChangeListener(SeriesAdapter.SeriesViewHolder seriesViewHolder, SeriesAdapter seriesAdapter) {
        this.seriesViewHolder = seriesViewHolder;
        this.seriesAdapter = seriesAdapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            seriesViewHolder.movieTitle.setSelected(true);
        } else {
            seriesViewHolder.movieTitle.setSelected(false);
        }

    }
}
