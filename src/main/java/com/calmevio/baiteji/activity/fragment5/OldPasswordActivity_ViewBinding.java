/*
 * Connects the five views of the password change screen to the fields of OldPasswordActivity and
 * later releases them. The one-argument constructor searches the activity's decor view. Each
 * lookup requires the id to exist with the declared type, and unbind nulls the fields once and
 * throws if called again.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class OldPasswordActivity_ViewBinding implements Unbinder {
  private OldPasswordActivity target;

  public OldPasswordActivity_ViewBinding(OldPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldPasswordActivity_ViewBinding(OldPasswordActivity target, View source) {
    this.target = target;

    // The three password inputs are bound as LastInputEditText, the type whose text the activity
    // reads and compares.
    target.OldPasswordActivityFinish = Utils.findRequiredViewAsType(source, R.id.OldPasswordActivity_Finish, "field 'OldPasswordActivityFinish'", LinearLayout.class);
    target.OldPasswordActivityOldPassword = Utils.findRequiredViewAsType(source, R.id.OldPasswordActivity_OldPassword, "field 'OldPasswordActivityOldPassword'", LastInputEditText.class);
    target.OldPasswordActivityNewPassword = Utils.findRequiredViewAsType(source, R.id.OldPasswordActivity_NewPassword, "field 'OldPasswordActivityNewPassword'", LastInputEditText.class);
    target.OldPasswordActivityConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.OldPasswordActivity_ConfirmNewPassword, "field 'OldPasswordActivityConfirmNewPassword'", LastInputEditText.class);
    target.OldPasswordActivityConfirModification = Utils.findRequiredViewAsType(source, R.id.OldPasswordActivity_ConfirModification, "field 'OldPasswordActivityConfirModification'", TextView.class);
  }

  @Override
  public void unbind() {
    OldPasswordActivity target = this.target;
    // target doubles as the bound flag, so a repeat unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OldPasswordActivityFinish = null;
    target.OldPasswordActivityOldPassword = null;
    target.OldPasswordActivityNewPassword = null;
    target.OldPasswordActivityConfirmNewPassword = null;
    target.OldPasswordActivityConfirModification = null;
  }
}
