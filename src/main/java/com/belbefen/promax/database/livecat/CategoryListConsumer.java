/*
 * Receives each list emitted by the category query and passes it to
 * LiveCatViewModel.setCategories, which posts it to the view model's LiveData.
 */
package com.belbefen.promax.database.livecat;

import com.belbefen.promax.model.VideoCategory;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CategoryListConsumer implements Consumer<List<VideoCategory>> {
    private final LiveCatViewModel viewModel;

    public CategoryListConsumer(LiveCatViewModel liveCatViewModel) { this.viewModel = liveCatViewModel; }

    @Override public void accept(List<VideoCategory> categories) {
        viewModel.setCategories(categories);
    }
}
