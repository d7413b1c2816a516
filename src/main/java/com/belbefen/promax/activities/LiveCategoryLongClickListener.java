/*
 * Forwards long presses on the category list to the LiveActivity, passing only the row position.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;

class LiveCategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    final LiveActivity_ViewBinding liveActivity_viewBinding;
    final LiveActivity liveActivity;

    LiveCategoryLongClickListener(LiveActivity_ViewBinding viewBinding, LiveActivity activity){
        liveActivity_viewBinding = viewBinding;
        liveActivity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The activity's result decides whether the press is consumed; true stops a normal item
        // click from following it.
        return liveActivity.onLongCategoryItemClick(position);
    }
}
