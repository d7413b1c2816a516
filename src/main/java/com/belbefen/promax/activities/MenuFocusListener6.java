/*
 * Focus listener that forwards each focus change to the menu fragment as one boolean; which view
 * changed is not passed.
 */
package com.belbefen.promax.activities;

import android.view.View;

class MenuFocusListener6 implements View.OnFocusChangeListener {
    final MenuFragment menuFragment;

    MenuFocusListener6(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.menuFragment.sendMenuFocusMessage(hasFocus);
    }
}
