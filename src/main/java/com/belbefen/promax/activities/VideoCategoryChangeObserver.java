/*
 * Refreshes LiveActivity's category adapter whenever the category list changes and reapplies the
 * current category by name. It falls back to "ALL" when the adapter returns null for
 * currentCategoryIndex.
 */
package com.belbefen.promax.activities;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.VideoCategory;

import java.util.List;

class VideoCategoryChangeObserver implements Observer<List<VideoCategory>> {
    final LiveActivity liveActivity;

    VideoCategoryChangeObserver(LiveActivity activity) {
        liveActivity = activity;
    }

    @Override
    public void onChanged(List<VideoCategory> categories) {
        liveActivity.liveCatAdapter.setVideoCategories(categories);
        VideoCategory category = liveActivity.liveCatAdapter.getVideoCategory(liveActivity.currentCategoryIndex);
        String categoryName = category != null ? category.getCategoryName() : "ALL";
        liveActivity.changeCategory(categoryName);
    }
}
