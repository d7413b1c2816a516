/*
 * Forwards each list of search matches emitted by an RxJava source to the view model's
 * postSearchResults, letting a search subscription hand its results straight to the view model.
 */
package com.belbefen.promax.database.live;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SearchResultsConsumer implements Consumer<List<VideoItem>> {
    private final LiveActivityViewModel viewModel;

    public SearchResultsConsumer(LiveActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<VideoItem> it) throws Exception {
        viewModel.postSearchResults(it);
    }
}
