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
        VideoCategory categorie = liveActivity.liveCatAdapter.getVideoCategory(liveActivity.currentCategoryIndex);
        String catNamee = categorie != null ? categorie.getCategoryName() : "ALL";
        liveActivity.changeCategory(catNamee);
    }
}
