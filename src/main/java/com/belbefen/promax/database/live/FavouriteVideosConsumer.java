/*
 * Forwards each list of favourite videos emitted by an RxJava source to the view model's
 * postFavouriteVideos, so a subscription can hand query results straight to the view model.
 */
package com.belbefen.promax.database.live;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class FavouriteVideosConsumer implements Consumer<List<VideoItem>> {
    private final LiveActivityViewModel viewModel;

    public FavouriteVideosConsumer(LiveActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<VideoItem> it) throws Exception {
        viewModel.postFavouriteVideos(it);
    }
}
