/*
 * Binds MoviesFragment's grid, category group and search view from an inflated view, and clears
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

public class MoviesFragment_ViewBinding implements Unbinder {
    private MoviesFragment target;

    public MoviesFragment_ViewBinding(MoviesFragment moviesFragment, View view) {
        this.target = moviesFragment;
        // Each lookup fails if the id is missing or has the wrong type; the quoted field name is
        // put into that error message.
        moviesFragment.mMoviesRV = Utils.findRequiredViewAsType(view, R.id.rv_movies, "field 'mMoviesRV'", RecyclerView.class);
        moviesFragment.radioGroup = Utils.findRequiredViewAsType(view, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        moviesFragment.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        // unbind works only once: target is cleared before the fields, so a second call finds null
        // and throws.
        MoviesFragment moviesFragment = this.target;
        if (moviesFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        moviesFragment.mMoviesRV = null;
        moviesFragment.radioGroup = null;
        moviesFragment.searchView = null;
    }
}
