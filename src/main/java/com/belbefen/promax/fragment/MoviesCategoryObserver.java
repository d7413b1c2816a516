/*
 * Observer that draws the category list through showCategories; a null emission is skipped, so the
 * categories already shown stay in place.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.VodCategory;

import java.util.List;

class MoviesCategoryObserver implements Observer<List<VodCategory>> {
    final MoviesFragment moviesFragment;

    MoviesCategoryObserver(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public void onChanged(List<VodCategory> vodCategoryList) {
        if (vodCategoryList != null) {
            moviesFragment.showCategories(vodCategoryList);
        }
    }
}
