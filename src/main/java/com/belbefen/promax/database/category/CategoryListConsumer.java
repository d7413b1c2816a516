/*
 * Receives the category list from a successful load and hands it to the view model, which posts it
 * to its LiveData for observers.
 */
package com.belbefen.promax.database.category;

import com.belbefen.promax.model.VodCategory;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CategoryListConsumer implements Consumer<List<VodCategory>> {

    private final CategoryViewModel viewModel;

    public CategoryListConsumer(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<VodCategory> list) {
        viewModel.postCategories(list);
    }
}
