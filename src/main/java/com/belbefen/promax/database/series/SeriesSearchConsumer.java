/*
 * Serves as the success callback for the series search started by SeriesViewModel.searchSeries,
 * returning each result list to that view model.
 */
package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each emitted search result list, unchanged, to the view model through postSearchResults.
 */
public final class SeriesSearchConsumer implements Consumer<List<SeriesInfo>> {
    /**
     * Set once; this consumer only ever writes into the view model's search results.
     */
    private final SeriesViewModel viewModel;

    public SeriesSearchConsumer(SeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<SeriesInfo> list) {
        viewModel.postSearchResults(list);
    }
}
