/*
 * Click listener whose target index lives in a one-element array shared with its creator. Each
 * click sends whatever value sits in element 0 at that moment, not the value it held at
 * construction.
 */
package com.belbefen.promax.activities;

import android.view.View;

/**
 * Holds the category index the arrow listeners update and passes it to the lock handler on click.
 */
public final class CategoryLockClickListener implements View.OnClickListener {
    private final LiveActivity liveActivity;
    private final int[] index;

    public CategoryLockClickListener(LiveActivity liveActivity, int[] index) {
        this.liveActivity = liveActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.liveActivity.onCategoryLockClick(this.index[0]);
    }
}
