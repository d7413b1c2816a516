/*
 * Serves as the success callback for the category series subscription in
 * SeriesViewModel.loadCategorySeries, passing each list back to the same view model.
 */
package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each emitted filtered series list, unchanged, to the view model through
 * postFilteredSeries.
 */
public final class SeriesByCategoryConsumer implements Consumer<List<SeriesInfo>> {
    /**
     * The same view model that subscribed, so results return to the object that asked for them.
     */
    private final SeriesViewModel viewModel;

    public SeriesByCategoryConsumer(SeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<SeriesInfo> list) {
        viewModel.postFilteredSeries(list);
    }
}
