/*
 * Connects the MobileActivity view fields to views found by ID and releases them again. The
 * constructor fills all eleven fields at once, and unbind clears them, after which this binding
 * cannot be used again.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class MobileActivity_ViewBinding implements Unbinder {
  private MobileActivity target;

  /**
   * Convenience form that searches the activity's whole window from its decor view, so it must run
   * after the activity's content view is set.
   */
  public MobileActivity_ViewBinding(MobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup by ID is required and typed: a view that is missing from source or has another
   * class makes the lookup fail instead of leaving a null field. The string names the field for
   * that failure message.
   */
  public MobileActivity_ViewBinding(MobileActivity target, View source) {
    this.target = target;

    target.MobileActivityFinish = Utils.findRequiredViewAsType(source, R.id.MobileActivity_Finish, "field 'MobileActivityFinish'", LinearLayout.class);
    target.MobileActivityOldPhone = Utils.findRequiredViewAsType(source, R.id.MobileActivity_OldPhone, "field 'MobileActivityOldPhone'", TextView.class);
    target.MobileActivityOldPhoneCodeText = Utils.findRequiredViewAsType(source, R.id.MobileActivity_OldPhoneCodeText, "field 'MobileActivityOldPhoneCodeText'", LastInputEditText.class);
    target.MobileActivityOldPhoneCodeFS = Utils.findRequiredViewAsType(source, R.id.MobileActivity_OldPhoneCodeFS, "field 'MobileActivityOldPhoneCodeFS'", TextView.class);
    target.MobileActivityOldPhoneCode = Utils.findRequiredViewAsType(source, R.id.MobileActivity_OldPhoneCode, "field 'MobileActivityOldPhoneCode'", TextView.class);
    target.MobileActivityOldPhoneLinear = Utils.findRequiredViewAsType(source, R.id.MobileActivity_OldPhoneLinear, "field 'MobileActivityOldPhoneLinear'", LinearLayout.class);
    target.MobileActivityNewPhone = Utils.findRequiredViewAsType(source, R.id.MobileActivity_NewPhone, "field 'MobileActivityNewPhone'", LastInputEditText.class);
    target.MobileActivityNewPhoneCodeText = Utils.findRequiredViewAsType(source, R.id.MobileActivity_NewPhoneCodeText, "field 'MobileActivityNewPhoneCodeText'", LastInputEditText.class);
    target.MobileActivityNewPhoneCodeFS = Utils.findRequiredViewAsType(source, R.id.MobileActivity_NewPhoneCodeFS, "field 'MobileActivityNewPhoneCodeFS'", TextView.class);
    target.MobileActivityNewPhoneCode = Utils.findRequiredViewAsType(source, R.id.MobileActivity_NewPhoneCode, "field 'MobileActivityNewPhoneCode'", TextView.class);
    target.MobileActivityNewPhoneLinear = Utils.findRequiredViewAsType(source, R.id.MobileActivity_NewPhoneLinear, "field 'MobileActivityNewPhoneLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the member first makes a second unbind call throw
    // IllegalStateException instead of clearing twice.
    MobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object may live
    // on; any click handler or callback that runs afterwards would see null fields.
    target.MobileActivityFinish = null;
    target.MobileActivityOldPhone = null;
    target.MobileActivityOldPhoneCodeText = null;
    target.MobileActivityOldPhoneCodeFS = null;
    target.MobileActivityOldPhoneCode = null;
    target.MobileActivityOldPhoneLinear = null;
    target.MobileActivityNewPhone = null;
    target.MobileActivityNewPhoneCodeText = null;
    target.MobileActivityNewPhoneCodeFS = null;
    target.MobileActivityNewPhoneCode = null;
    target.MobileActivityNewPhoneLinear = null;
  }
}
