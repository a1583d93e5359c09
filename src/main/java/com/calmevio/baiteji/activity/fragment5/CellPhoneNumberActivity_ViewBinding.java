/*
 * Fills each of CellPhoneNumberActivity's fifteen @BindView fields by looking up its id in a root
 * view, and sets them all back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Both paths keep a reference to the activity, and unbind drops
 * it, so an instance can be unbound only once.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.VerifyCodeView;

public class CellPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Kept non-null from construction until unbind. A null value marks the bindings as cleared.
   */
  private CellPhoneNumberActivity target;

  public CellPhoneNumberActivity_ViewBinding(CellPhoneNumberActivity target) {
    // The decor view is the top of the window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses findRequiredViewAsType. If an id is missing under source or the view has the
   * wrong class, the lookup throws an exception quoting the field description, and fields after it
   * are left unset.
   */
  public CellPhoneNumberActivity_ViewBinding(CellPhoneNumberActivity target, View source) {
    this.target = target;

    target.CellPhoneNumberActivityFinish = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity_Finish, "field 'CellPhoneNumberActivityFinish'", LinearLayout.class);
    target.CellPhoneNumberActivity1PhoneText = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity1_PhoneText, "field 'CellPhoneNumberActivity1PhoneText'", TextView.class);
    target.CellPhoneNumberActivity1GetVerificationCode = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity1_GetVerificationCode, "field 'CellPhoneNumberActivity1GetVerificationCode'", TextView.class);
    target.CellPhoneNumberActivity1 = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity1, "field 'CellPhoneNumberActivity1'", LinearLayout.class);
    target.CellPhoneNumberActivity2PhoneText = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity2_PhoneText, "field 'CellPhoneNumberActivity2PhoneText'", TextView.class);
    target.CellPhoneNumberActivity2VerifyCodeView = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity2_verifyCodeView, "field 'CellPhoneNumberActivity2VerifyCodeView'", VerifyCodeView.class);
    target.CellPhoneNumberActivity2NextStep = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity2_NextStep, "field 'CellPhoneNumberActivity2NextStep'", TextView.class);
    target.CellPhoneNumberActivity2CountDown = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity2_CountDown, "field 'CellPhoneNumberActivity2CountDown'", TextView.class);
    target.CellPhoneNumberActivity2 = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity2, "field 'CellPhoneNumberActivity2'", LinearLayout.class);
    target.PersonalDataActivityNewPassword = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_NewPassword, "field 'PersonalDataActivityNewPassword'", LastInputEditText.class);
    target.PersonalDataActivityConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_ConfirmNewPassword, "field 'PersonalDataActivityConfirmNewPassword'", LastInputEditText.class);
    target.CellPhoneNumberActivity3ConfirModification = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity3_ConfirModification, "field 'CellPhoneNumberActivity3ConfirModification'", TextView.class);
    target.CellPhoneNumberActivity3 = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity3, "field 'CellPhoneNumberActivity3'", LinearLayout.class);
    target.CellPhoneNumberActivity1PhoneText1 = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity1_PhoneText1, "field 'CellPhoneNumberActivity1PhoneText1'", LastInputEditText.class);
    target.CellPhoneNumberActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.CellPhoneNumberActivity_LinearLayout, "field 'CellPhoneNumberActivityLinearLayout'", LinearLayout.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException. The reference is cleared
   * before the fields, so the activity's views are released.
   */
  @Override
  public void unbind() {
    CellPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CellPhoneNumberActivityFinish = null;
    target.CellPhoneNumberActivity1PhoneText = null;
    target.CellPhoneNumberActivity1GetVerificationCode = null;
    target.CellPhoneNumberActivity1 = null;
    target.CellPhoneNumberActivity2PhoneText = null;
    target.CellPhoneNumberActivity2VerifyCodeView = null;
    target.CellPhoneNumberActivity2NextStep = null;
    target.CellPhoneNumberActivity2CountDown = null;
    target.CellPhoneNumberActivity2 = null;
    target.PersonalDataActivityNewPassword = null;
    target.PersonalDataActivityConfirmNewPassword = null;
    target.CellPhoneNumberActivity3ConfirModification = null;
    target.CellPhoneNumberActivity3 = null;
    target.CellPhoneNumberActivity1PhoneText1 = null;
    target.CellPhoneNumberActivityLinearLayout = null;
  }
}
