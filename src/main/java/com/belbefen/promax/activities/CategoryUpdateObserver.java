package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.MenuEntry;
import com.belbefen.promax.model.VideoCategory;

import java.util.List;

/**
 * Merges saved menu entries into the category list, then saves the list through the view model.
 */
class CategoryUpdateObserver implements Observer<List<MenuEntry>> {
    final SplashScreen splashScreen;
    final List<VideoCategory> categories;

    CategoryUpdateObserver(SplashScreen splashScreen, List<VideoCategory> categories) {
        this.splashScreen = splashScreen;
        this.categories = categories;
    }

    @Override
    public void onChanged(List<MenuEntry> entries) {
        // A null list skips the merge, and the categories are still saved unchanged.
        if (entries != null) {
            for (MenuEntry entry : entries) {
                // Matching is by name, so every category sharing a name takes that entry's
                // position and lock state.
                for (VideoCategory cat : categories) {
                    // entries with flag 2 describe categories
                    if (entry.getTitle().equals(cat.getCategoryName()) && entry.getFlags() == 2) {
                        cat.setFlags(entry.getPosition());
                        cat.setLocked(entry.isLocked());
                    }
                }
            }
        }
        splashScreen.liveCatViewModel.replaceAll(categories);
    }
}
