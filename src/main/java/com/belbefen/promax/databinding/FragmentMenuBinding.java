/*
 * Gives typed access to the views of the fragment_menu layout, plus the static entry points that
 * create a binding for it. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.fragment_menu to ViewDataBinding.inflateInternal. bind does the same through
 * ViewDataBinding.bind for a view that is already inflated. The concrete subclass looks the views
 * up and passes them to the protected constructor, which stores each in a final field, so the
 * fields are fixed for the life of the binding.
 */
package com.belbefen.promax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbefen.promax.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {

  /**
   * Each view field below is assigned exactly once, from the matching constructor argument, and
   * never changes afterwards.
   */
  public final TextView accountValid;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final ImageView iconExit;

  public final ImageView iconLive;

  public final ImageView iconMovies;

  public final ImageView iconOndemand;

  public final ImageView iconSeries;

  public final ImageView iconSettings;

  public final LinearLayout lilExit;

  public final LinearLayout lilLive;

  public final LinearLayout lilMovies;

  public final LinearLayout lilOndemand;

  public final LinearLayout lilSeries;

  public final LinearLayout lilSettings;

  public final ImageView logoImageView;

  public final TextView textExit;

  public final TextView textLive;

  public final TextView textMovies;

  public final TextView textOndemand;

  public final TextView textSeries;

  public final TextView textSettings;

  public final View view6;

  /**
   * Parameters after _localFieldCount follow the field names in alphabetical order, not the order
   * of the views in the layout, so a subclass must pass its views in exactly this sequence or
   * views of the same type land in the wrong fields.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountValid, Guideline guideline4, Guideline guideline5, ImageView iconExit,
      ImageView iconLive, ImageView iconMovies, ImageView iconOndemand, ImageView iconSeries,
      ImageView iconSettings, LinearLayout lilExit, LinearLayout lilLive, LinearLayout lilMovies,
      LinearLayout lilOndemand, LinearLayout lilSeries, LinearLayout lilSettings,
      ImageView logoImageView, TextView textExit, TextView textLive, TextView textMovies,
      TextView textOndemand, TextView textSeries, TextView textSettings, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValid = accountValid;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.iconExit = iconExit;
    this.iconLive = iconLive;
    this.iconMovies = iconMovies;
    this.iconOndemand = iconOndemand;
    this.iconSeries = iconSeries;
    this.iconSettings = iconSettings;
    this.lilExit = lilExit;
    this.lilLive = lilLive;
    this.lilMovies = lilMovies;
    this.lilOndemand = lilOndemand;
    this.lilSeries = lilSeries;
    this.lilSettings = lilSettings;
    this.logoImageView = logoImageView;
    this.textExit = textExit;
    this.textLive = textLive;
    this.textMovies = textMovies;
    this.textOndemand = textOndemand;
    this.textSeries = textSeries;
    this.textSettings = textSettings;
    this.view6 = view6;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters; a null root gives neither.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_menu instead of inflating a new one,
   * using the default component.
   */
  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
