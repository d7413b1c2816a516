/*
 * Concrete binding for fragment_menu. The static table maps each view id to a slot number, and the
 * public constructor has mapBindings walk the root view and fill a 24-slot array. The private
 * constructor casts those slots into the parent's typed fields, with slot 0 holding the root
 * ConstraintLayout. The layout binds no variables or expressions, so the dirty flags only record
 * whether a rebind is pending: the constructor's invalidateAll sets a flag and requests a rebind,
 * and executeBindings just clears it.
 */
package com.belbefen.promax.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.promax.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; for example R.id.lil_live
        // maps to 2, so bindings[2] becomes lilLive.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.lil_live, 2);
        sViewsWithIds.put(R.id.icon_live, 3);
        sViewsWithIds.put(R.id.text_live, 4);
        sViewsWithIds.put(R.id.lil_movies, 5);
        sViewsWithIds.put(R.id.icon_movies, 6);
        sViewsWithIds.put(R.id.text_movies, 7);
        sViewsWithIds.put(R.id.lil_series, 8);
        sViewsWithIds.put(R.id.icon_series, 9);
        sViewsWithIds.put(R.id.text_series, 10);
        sViewsWithIds.put(R.id.lil_ondemand, 11);
        sViewsWithIds.put(R.id.icon_ondemand, 12);
        sViewsWithIds.put(R.id.text_ondemand, 13);
        sViewsWithIds.put(R.id.lil_settings, 14);
        sViewsWithIds.put(R.id.icon_settings, 15);
        sViewsWithIds.put(R.id.text_settings, 16);
        sViewsWithIds.put(R.id.lil_exit, 17);
        sViewsWithIds.put(R.id.icon_exit, 18);
        sViewsWithIds.put(R.id.text_exit, 19);
        sViewsWithIds.put(R.id.view6, 20);
        sViewsWithIds.put(R.id.account_valid, 21);
        sViewsWithIds.put(R.id.guideline4, 22);
        sViewsWithIds.put(R.id.guideline5, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: slot 0 for the root plus the 23 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched. The slot indices here follow
        // the parent's alphabetical parameter order, so accountValid comes from slot 21 and
        // iconExit from slot 18.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag("layout/fragment_menu_0");
        // setRootTag attaches this binding instance to the root so it can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports success for any variableId, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
