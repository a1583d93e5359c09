/*
 * Fills ChangePasswordActivity's three @BindView fields by id from a root view, the window's decor
 * view by default. unbind sets them back to null, and it can run only once per instance.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then fails.
   */
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required id is missing or the view has the wrong class, an exception naming the field is
   * thrown.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.ChangePasswordActivityFinish = Utils.findRequiredViewAsType(source, R.id.ChangePasswordActivity_Finish, "field 'ChangePasswordActivityFinish'", LinearLayout.class);
    target.ChangePasswordActivityMobileNumberVerification = Utils.findRequiredViewAsType(source, R.id.ChangePasswordActivity_MobileNumberVerification, "field 'ChangePasswordActivityMobileNumberVerification'", RelativeLayout.class);
    target.ChangePasswordActivityOldPasswordAuthentication = Utils.findRequiredViewAsType(source, R.id.ChangePasswordActivity_OldPasswordAuthentication, "field 'ChangePasswordActivityOldPasswordAuthentication'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Throws instead of nulling the fields again when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ChangePasswordActivityFinish = null;
    target.ChangePasswordActivityMobileNumberVerification = null;
    target.ChangePasswordActivityOldPasswordAuthentication = null;
  }
}
