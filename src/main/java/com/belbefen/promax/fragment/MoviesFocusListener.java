/*
 * When a view gains focus, asks MoviesFragment to show the keyboard for the focused view or
 * descendant; losing focus does nothing.
 */
package com.belbefen.promax.fragment;

import android.view.View;

class MoviesFocusListener implements View.OnFocusChangeListener {
    final MoviesFragment moviesFragment;

    MoviesFocusListener(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            moviesFragment.showKeyboard(view.findFocus());
        }
    }
}
