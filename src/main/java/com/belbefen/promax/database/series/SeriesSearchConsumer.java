package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each emitted search result list, unchanged, to the view model through postSearchResults.
 */
public final class SeriesSearchConsumer implements Consumer<List<SeriesInfo>> {
    private final SeriesViewModel repository;

    public SeriesSearchConsumer(SeriesViewModel repository) {
        this.repository = repository;
    }

    @Override
    public void accept(List<SeriesInfo> list) {
        repository.postSearchResults(list);
    }
}
