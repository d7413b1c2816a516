/*
 * Inflates the menu layout into the given container with the caller's attach flag. It then wraps
 * the resulting view in its generated binding and passes a null binding component.
 */
package com.belbefen.promax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbefen.promax.R;
import com.belbefen.promax.databinding.FragmentMenuBindingImpl;

/**
 * Inflates fragment_menu and binds it directly, without going through DataBindingUtil.
 */
public class MenuBindingFactory {
    public static FragmentMenuBindingImpl inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        View view = inflater.inflate(R.layout.fragment_menu, container, attach);
        return new FragmentMenuBindingImpl(null, view);
    }
}
