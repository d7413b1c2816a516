/*
 * Binds SeriesFragment's grid, category group and search view from an inflated view, and clears
 * them again through the ButterKnife Unbinder contract.
 */
package com.belbefen.promax.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class SeriesFragment_ViewBinding implements Unbinder {
    private SeriesFragment target;

    public SeriesFragment_ViewBinding(SeriesFragment seriesFragment, View view) {
        this.target = seriesFragment;
        // Each lookup fails if the id is missing or has the wrong type; the quoted field name is
        // put into that error message.
        seriesFragment.mSeriesRV = Utils.findRequiredViewAsType(view, R.id.rv_movies, "field 'mSeriesRV'", RecyclerView.class);
        seriesFragment.radioGroup = Utils.findRequiredViewAsType(view, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        seriesFragment.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        // unbind works only once: target is cleared before the fields, so a second call finds null
        // and throws.
        SeriesFragment seriesFragment = this.target;
        if (seriesFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        seriesFragment.mSeriesRV = null;
        seriesFragment.radioGroup = null;
        seriesFragment.searchView = null;
    }
}
