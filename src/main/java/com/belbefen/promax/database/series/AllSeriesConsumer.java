/*
 * Passes each list the stream emits straight to the view model's postAllSeries and does nothing
 * else.
 */
package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AllSeriesConsumer implements Consumer<List<SeriesInfo>> {
    private final SeriesViewModel viewModel;

    public AllSeriesConsumer(SeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<SeriesInfo> list) {
        viewModel.postAllSeries(list);
    }
}
