/*
 * LiveData observer that passes each emitted list, including a null one, straight to
 * OnDemandFragment's demandAdapter through setDemandList.
 */
package com.belbefen.promax.fragment;

import androidx.lifecycle.Observer;

import com.belbefen.promax.model.VideoItem;

import java.util.List;

class DemandListObserver implements Observer<List<VideoItem>> {
    final OnDemandFragment onDemandFragment;

    DemandListObserver(OnDemandFragment onDemandFragment) {
        this.onDemandFragment = onDemandFragment;
    }

    @Override
    public void onChanged(List<VideoItem> demands) {
        onDemandFragment.demandAdapter.setDemandList(demands);
    }
}
