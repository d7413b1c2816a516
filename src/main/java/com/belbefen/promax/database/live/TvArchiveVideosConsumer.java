/*
 * Serves as the success callback of a video-list subscription, passing each list to the live view
 * model's TV archive slot on the thread the stream delivers on.
 */
package com.belbefen.promax.database.live;

import com.belbefen.promax.model.VideoItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Forwards each emitted list to the view model as TV archive videos. Each emission is passed on
 * whole.
 */
public final class TvArchiveVideosConsumer implements Consumer<List<VideoItem>> {
    /**
     * Set once in the constructor; the consumer never replaces or clears it.
     */
    private final LiveActivityViewModel viewModel;

    public TvArchiveVideosConsumer(LiveActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<VideoItem> it) throws Exception {
        viewModel.postTvArchiveVideos(it);
    }
}
