/*
 * Forwards long presses on channel rows to the LiveActivity, passing only the row position.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.AdapterView;

class LiveChannelLongClickListener implements AdapterView.OnItemLongClickListener {
    final LiveActivity_ViewBinding liveActivity_viewBinding;
    final LiveActivity liveActivity;

    LiveChannelLongClickListener(LiveActivity_ViewBinding viewBinding, LiveActivity activity){
        liveActivity_viewBinding = viewBinding;
        liveActivity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning true consumes the long press, so the item click does not also fire.
        return liveActivity.onLongChannelItemClick(position);
    }
}
