/*
 * When a view gains focus, asks SeriesFragment to show the keyboard for the focused view or
 * descendant; losing focus does nothing.
 */
package com.belbefen.promax.fragment;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {
    final SeriesFragment seriesFragment;

    SeriesFocusListener(SeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            seriesFragment.showKeyboard(view.findFocus());
        }
    }
}
