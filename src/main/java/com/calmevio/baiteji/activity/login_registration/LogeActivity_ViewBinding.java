/*
 * Connects LogeActivity's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up each field's view by resource id under a root view and assigns it
 * straight into the activity's fields, so those fields must be reachable from this package. unbind
 * reverses this by nulling the same fields, and a binding can be released only once. The root
 * either comes from the caller or defaults to the activity window's decor view, so the layout must
 * already be set when binding happens.
 */
package com.calmevio.baiteji.activity.login_registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class LogeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private LogeActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content. Binding before the content view is set makes the first required lookup
   * fail.
   */
  public LogeActivity_ViewBinding(LogeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view has a
   * different class, and the quoted field description appears in the message. A layout change that
   * drops or retypes one of these views therefore fails here at bind time, not later as a null
   * pointer.
   */
  public LogeActivity_ViewBinding(LogeActivity target, View source) {
    this.target = target;

    target.LogeAccountPasswordText = Utils.findRequiredViewAsType(source, R.id.Loge_AccountPassword_Text, "field 'LogeAccountPasswordText'", TextView.class);
    // This field and LogeSMSVerificationCodeView use the untyped lookup, so any View with the id
    // satisfies them; only its presence is checked.
    target.LogeAccountPasswordView = Utils.findRequiredView(source, R.id.Loge_AccountPassword_View, "field 'LogeAccountPasswordView'");
    target.LogeAccountPassword = Utils.findRequiredViewAsType(source, R.id.Loge_AccountPassword, "field 'LogeAccountPassword'", RelativeLayout.class);
    target.LogeSMSVerificationCodeText = Utils.findRequiredViewAsType(source, R.id.Loge_SMSVerificationCode_Text, "field 'LogeSMSVerificationCodeText'", TextView.class);
    target.LogeSMSVerificationCodeView = Utils.findRequiredView(source, R.id.Loge_SMSVerificationCode_View, "field 'LogeSMSVerificationCodeView'");
    target.LogeSMSVerificationCode = Utils.findRequiredViewAsType(source, R.id.Loge_SMSVerificationCode, "field 'LogeSMSVerificationCode'", RelativeLayout.class);
    target.LogeAccount = Utils.findRequiredViewAsType(source, R.id.Loge_Account, "field 'LogeAccount'", LastInputEditText.class);
    target.LogePassword = Utils.findRequiredViewAsType(source, R.id.Loge_Password, "field 'LogePassword'", LastInputEditText.class);
    target.LinearAccountPassword = Utils.findRequiredViewAsType(source, R.id.Linear_AccountPassword, "field 'LinearAccountPassword'", LinearLayout.class);
    target.LogePhone = Utils.findRequiredViewAsType(source, R.id.Loge_Phone, "field 'LogePhone'", LastInputEditText.class);
    target.LogeCode = Utils.findRequiredViewAsType(source, R.id.Loge_Code, "field 'LogeCode'", LastInputEditText.class);
    target.LogeFsCode = Utils.findRequiredViewAsType(source, R.id.Loge_fsCode, "field 'LogeFsCode'", TextView.class);
    target.logePwdWj = Utils.findRequiredViewAsType(source, R.id.loge_pwd_wj, "field 'logePwdWj'", RelativeLayout.class);
    target.LinearPhoneCode = Utils.findRequiredViewAsType(source, R.id.Linear_PhoneCode, "field 'LinearPhoneCode'", LinearLayout.class);
    target.logeCheck = Utils.findRequiredViewAsType(source, R.id.loge_check, "field 'logeCheck'", CheckBox.class);
    target.LogeYinsizhengce = Utils.findRequiredViewAsType(source, R.id.Loge_yinsizhengce, "field 'LogeYinsizhengce'", TextView.class);
    target.LogeNewUserRegistration = Utils.findRequiredViewAsType(source, R.id.Loge_NewUserRegistration, "field 'LogeNewUserRegistration'", TextView.class);
    target.LogeForgetPassword = Utils.findRequiredViewAsType(source, R.id.Loge_ForgetPassword, "field 'LogeForgetPassword'", TextView.class);
    target.LogeWechatLogin = Utils.findRequiredViewAsType(source, R.id.Loge_WechatLogin, "field 'LogeWechatLogin'", ImageView.class);
    target.LogeQQ = Utils.findRequiredViewAsType(source, R.id.Loge_QQ, "field 'LogeQQ'", ImageView.class);
    target.LogeButton = Utils.findRequiredViewAsType(source, R.id.Loge_Button, "field 'LogeButton'", Button.class);
    target.LogeFuwuxiey = Utils.findRequiredViewAsType(source, R.id.Loge_fuwuxiey, "field 'LogeFuwuxiey'", TextView.class);
    target.LogeAccountImage = Utils.findRequiredViewAsType(source, R.id.Loge_AccountImage, "field 'LogeAccountImage'", ImageView.class);
    target.LogePasswordImage = Utils.findRequiredViewAsType(source, R.id.Loge_PasswordImage, "field 'LogePasswordImage'", ImageView.class);
    target.LogePhoneImage = Utils.findRequiredViewAsType(source, R.id.Loge_PhoneImage, "field 'LogePhoneImage'", ImageView.class);
    target.LogeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Loge_RelativeLayout, "field 'LogeRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Reads and clears target before touching any field, so a repeated call hits the null check and
   * throws instead of silently succeeding.
   */
  @Override
  public void unbind() {
    LogeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no view
    // references after unbind. A field added to the constructor must also be added to this list,
    // or the activity keeps holding that view.
    target.LogeAccountPasswordText = null;
    target.LogeAccountPasswordView = null;
    target.LogeAccountPassword = null;
    target.LogeSMSVerificationCodeText = null;
    target.LogeSMSVerificationCodeView = null;
    target.LogeSMSVerificationCode = null;
    target.LogeAccount = null;
    target.LogePassword = null;
    target.LinearAccountPassword = null;
    target.LogePhone = null;
    target.LogeCode = null;
    target.LogeFsCode = null;
    target.logePwdWj = null;
    target.LinearPhoneCode = null;
    target.logeCheck = null;
    target.LogeYinsizhengce = null;
    target.LogeNewUserRegistration = null;
    target.LogeForgetPassword = null;
    target.LogeWechatLogin = null;
    target.LogeQQ = null;
    target.LogeButton = null;
    target.LogeFuwuxiey = null;
    target.LogeAccountImage = null;
    target.LogePasswordImage = null;
    target.LogePhoneImage = null;
    target.LogeRelativeLayout = null;
  }
}
