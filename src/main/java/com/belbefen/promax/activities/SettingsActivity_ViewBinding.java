/*
 * Binds the settings NavigationView into SettingsActivity and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view. Because target is nulled on
 * the first unbind, a second unbind throws IllegalStateException.
 */
package com.belbefen.promax.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.belbefen.promax.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.settingsNavigation = Utils.findRequiredViewAsType(source, R.id.settings_navigation, "field 'settingsNavigation'", NavigationView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsNavigation = null;
  }
}
