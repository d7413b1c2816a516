package com.belbefen.promax.activities;

import android.view.View;

class NextCategoryClickListener implements View.OnClickListener {
    final LiveActivity liveActivity;
    final int[] selectedIndex;
    NextCategoryClickListener(LiveActivity activity, int[] index){
        liveActivity = activity;
        selectedIndex = index;
    }

    @Override
    public void onClick(View view) {
        // Row 0 (ALL) does not move, and the last item stops, so the index stays below getCount().
        // The selection follows the moved category before the state is saved.
        if(selectedIndex[0] > 0 && selectedIndex[0] < liveActivity.liveCatAdapter.getCount() - 1) {
            liveActivity.liveCatAdapter.moveCategoryDown(selectedIndex[0]);
            selectedIndex[0]++;
            liveActivity.saveCategoryState();
            liveActivity.packagesRV.setSelection(selectedIndex[0]);
        }
    }
}
