/*
 * Item-click listener for a category list that forwards only the clicked position to
 * LiveActivity.onPackageItemClick. The stored view binding is never read here.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity_ViewBinding liveActivity_viewBinding;
    final LiveActivity liveActivity;

    CategoryClickListener(LiveActivity_ViewBinding liveActivity_viewBinding, LiveActivity liveActivity) {
        this.liveActivity_viewBinding = liveActivity_viewBinding;
        this.liveActivity = liveActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        liveActivity.onPackageItemClick(position);
    }
}
