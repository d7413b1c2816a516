/*
 * Radio-group listener that switches the movie list to the checked category.
 */
package com.belbefen.promax.fragment;

import android.widget.RadioGroup;

import com.belbefen.promax.model.VodCategory;

import java.util.List;

class MoviesCategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MoviesFragment moviesFragment;
    final List<VodCategory> categories;

    MoviesCategoryCheckedListener(MoviesFragment moviesFragment, List<VodCategory> categories) {
        this.moviesFragment = moviesFragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Requires each radio button id to equal its category's index in the list. The id is kept
        // in selectedCategoryId so that clearing the search box reloads this category.
        moviesFragment.selectedCategoryId = categories.get(checkedId).getCategoryId();
        moviesFragment.loadMovies(moviesFragment.selectedCategoryId);
    }
}
