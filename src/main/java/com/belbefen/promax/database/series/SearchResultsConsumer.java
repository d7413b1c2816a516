package com.belbefen.promax.database.series;

import com.belbefen.promax.model.SeriesInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands each emitted search result list, unchanged, to the view model through postSearchResults.
 */
public final class SearchResultsConsumer implements Consumer<List<SeriesInfo>> {
    private final MovieViewModel repository;

    public SearchResultsConsumer(MovieViewModel repository) {
        this.repository = repository;
    }

    @Override
    public void accept(List<SeriesInfo> list) {
        repository.postSearchResults(list);
    }
}
