/*
 * Ties a DemandAdapter row's focus to its title: the title TextView is marked selected when the
 * row gains focus and cleared when focus leaves.
 */
package com.belbefen.promax.adapter;

import android.view.View;

class DemandFocusChangeListener implements View.OnFocusChangeListener {

    final DemandAdapter.DemandViewHolder demandViewHolder;
    final DemandAdapter demandAdapter;

    DemandFocusChangeListener(DemandAdapter.DemandViewHolder demandViewHolder, DemandAdapter demandAdapter) {
        this.demandViewHolder = demandViewHolder;
        this.demandAdapter = demandAdapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        demandViewHolder.textView.setSelected(hasFocus);
    }
}
