/*
 * Connects SplashScreen's widgets to its fields, attaches click listeners to the activate and
 * update buttons, and undoes all of it in unbind. The two buttons are kept in fields of their own
 * so unbind can still remove their listeners after the activity's references are cleared. Every
 * lookup is required, so a missing id throws during binding. There is no decor-view constructor,
 * so callers must pass the source view.
 */
package com.belbefen.promax.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  private View activateButtonView;

  private View updateButtonView;

  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateButton' and method 'startActivate'");
    // The lookup runs on the button itself, whose id matches, so this only casts it to Button.
    target.activateButton = Utils.findOptionalViewAsType(view, R.id.activate_btn, "field 'activateButton'", Button.class);
    activateButtonView = view;
    view.setOnClickListener(new SplashActivateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateButton' and method 'checkUpdate'");
    target.updateButton = Utils.findOptionalViewAsType(view, R.id.update_btn, "field 'updateButton'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new SplashCheckUpdateClickListener(this, target));
    target.usernameEditBox = Utils.findRequiredViewAsType(source, R.id.username_editText, "field 'usernameEditBox'", EditText.class);
    target.passwordEditBox = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditBox'", EditText.class);
    target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.activation_message, "field 'messageTxtView'", TextView.class);
    target.macAddressTxtView = Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'macAddressTxtView'", TextView.class);
    target.act_layout = Utils.findRequiredViewAsType(source, R.id.activation_layout, "field 'act_layout'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // Nulling target first makes a second unbind throw instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateButton = null;
    target.updateButton = null;
    target.usernameEditBox = null;
    target.passwordEditBox = null;
    target.messageTxtView = null;
    target.macAddressTxtView = null;
    target.act_layout = null;
    target.mLoading = null;

    // Detaching the listeners drops their references to the activity and to this binding.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
