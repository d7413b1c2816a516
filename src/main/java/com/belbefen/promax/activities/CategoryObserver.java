/*
 * Copies stored per-category state from a list of menu entries onto a held list of categories,
 * then passes that whole list to the live-category view model. The nested loops compare each entry
 * with every category. A null entry list skips the copy, but the replacement still runs with the
 * categories unchanged.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.model.VideoCategory;

import java.util.List;

class CategoryObserver implements Observer<List<MenuEntry>> {
    final MainActivity mainActivity;
    final List<VideoCategory> modifiedCategories;

    CategoryObserver(MainActivity mainActivity, List<VideoCategory> list) {
        this.mainActivity = mainActivity;
        this.modifiedCategories = list;
    }

    @Override
    public void onChanged(List<MenuEntry> list) {
        if (list != null) {
            // Entries of kind 2 carry the stored state of a category, matched by its name.
            for (MenuEntry menuEntry : list) {
                for (VideoCategory videoCategory : this.modifiedCategories) {
                    if (menuEntry.getTitle().equals(videoCategory.getCategoryName()) && menuEntry.getFlags() == 2) {
                        // The entry's position value is stored as the category's flags.
                        videoCategory.setFlags(menuEntry.getPosition());
                        videoCategory.setLocked(menuEntry.isLocked());
                    }
                }
            }
        }
        this.mainActivity.liveCatViewModel.replaceAll(this.modifiedCategories);
    }
}
