/*
 * Binds OnDemandFragment's single RecyclerView by id when created, and clears it again through the
 * ButterKnife Unbinder contract.
 */
package com.belbefen.promax.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class OnDemandFragment_ViewBinding implements Unbinder {
    private OnDemandFragment target;

    public OnDemandFragment_ViewBinding(OnDemandFragment onDemandFragment, View view) {
        this.target = onDemandFragment;
        // Fails with the field name in its message if movies_list_recycler is absent or is not a
        // RecyclerView.
        onDemandFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.movies_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnDemandFragment onDemandFragment = this.target;
        // A second unbind finds target already null and throws.
        if (onDemandFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        onDemandFragment.mRecyclerView = null;
    }
}
