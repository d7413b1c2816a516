/*
 * Forwards each emitted list to the view model's postLatestSeries and does nothing else with it.
 */
package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LatestSeriesConsumer implements Consumer<List<SeriesInfo>> {
    private final SeriesViewModel viewModel;

    public LatestSeriesConsumer(SeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<SeriesInfo> list) {
        viewModel.postLatestSeries(list);
    }
}
