package com.belbefen.promax.activities;

import android.view.View;

class PreviousCategoryClickListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final int[] selectedIndex;
    PreviousCategoryClickListener(LiveActivity activity, int[] index){
        liveActivity = activity;
        selectedIndex = index;
    }

    @Override
    public void onClick(View view) {
        // Row 0 stays ALL, so index 1 does not move up. The index is kept in a one-element array so
        // that this listener can update it in place.
        if (selectedIndex[0] > 1) {
            liveActivity.liveCatAdapter.moveCategoryUp(selectedIndex[0]);
            selectedIndex[0]--;
            // Saved after the move, so the stored order matches the adapter.
            liveActivity.saveCategoryState();
            liveActivity.packagesRV.setSelection(selectedIndex[0]);
        }
    }
}
