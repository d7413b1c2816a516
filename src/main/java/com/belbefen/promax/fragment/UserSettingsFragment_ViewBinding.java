/*
 * ButterKnife binding for UserSettingsFragment. The constructor fills the four view fields and
 * attaches click listeners to the save, reset and update buttons, keeping each button so that
 * unbind can detach its listener. unbind clears the fields and the buttons and may run only once.
 * Each listener is given this binding and the fragment, and the description passed to
 * findRequiredView names the fragment method that the click is meant for.
 */
package com.belbefen.promax.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbefen.promax.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {
  private UserSettingsFragment target;

  /**
   * Kept only so unbind can remove the listener; otherwise the button would keep holding the
   * fragment through its listener after unbind.
   */
  private View savePasswordView;

  private View resetAppView;

  private View checkUpdateView;

  public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
    this.target = target;

    // One local reused for each button lookup, and copied to its field before the next lookup.
    View view;
    target.mRunOnStartCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_run_on_startup, "field 'mRunOnStartCheckBox'", CheckBox.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPassword'", EditText.class);
    // A missing id throws IllegalStateException whose message names the method from this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_save_password, "method 'savePassword'");
    savePasswordView = view;
    view.setOnClickListener(new SavePasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_reset_app, "method 'onResetAppClicked'");
    resetAppView = view;
    view.setOnClickListener(new ResetAppClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_check_update, "method 'checkUpdate'");
    checkUpdateView = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserSettingsFragment target = this.target;
    // Same once-only guard as the other bindings: a second call throws instead of dereferencing
    // the already-cleared button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRunOnStartCheckBox = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;

    // Detaching matters because each listener holds the fragment; the button fields are nulled
    // next so this binding drops the views too.
    savePasswordView.setOnClickListener(null);
    savePasswordView = null;
    resetAppView.setOnClickListener(null);
    resetAppView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
