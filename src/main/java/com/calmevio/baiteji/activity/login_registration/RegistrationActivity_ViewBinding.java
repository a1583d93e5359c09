/*
 * Fills RegistrationActivity's bound view fields from a layout and clears them again on unbind.
 * The constructor searches a given root, or by default the activity window's decor view, for each
 * resource id and assigns the typed view directly to the activity's field. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.calmevio.baiteji.activity.login_registration;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.VerifyCodeView;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of a different class makes the lookup throw IllegalStateException
   * naming the quoted field, so a layout mismatch stops the activity at bind time.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    target.RegistrationActivityInputPhone = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_InputPhone, "field 'RegistrationActivityInputPhone'", LastInputEditText.class);
    target.RegistrationActivityGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_GetVerificationCode, "field 'RegistrationActivityGetVerificationCode'", Button.class);
    target.RegistrationActivityGetVerificationCodeLinear = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_GetVerificationCodeLinear, "field 'RegistrationActivityGetVerificationCodeLinear'", LinearLayout.class);
    target.RegistrationActivityEnterVerificationCodePhone = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_EnterVerificationCodePhone, "field 'RegistrationActivityEnterVerificationCodePhone'", TextView.class);
    target.RegistrationActivityVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_verifyCodeView, "field 'RegistrationActivityVerifyCodeView'", VerifyCodeView.class);
    target.RegistrationActivityEnterVerificationCode = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_EnterVerificationCode, "field 'RegistrationActivityEnterVerificationCode'", Button.class);
    target.RegistrationActivityEnterVerificationCodeLinear = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_EnterVerificationCodeLinear, "field 'RegistrationActivityEnterVerificationCodeLinear'", LinearLayout.class);
    target.RegistrationActivityEnterVerificationCodeText = Utils.findRequiredViewAsType(source, R.id.RegistrationActivity_EnterVerificationCodeText, "field 'RegistrationActivityEnterVerificationCodeText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a second unbind finds null and throws "Bindings
    // already cleared." rather than doing nothing.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the activity holds no view references
    // after unbind. A new bound field must be added to both lists.
    target.RegistrationActivityInputPhone = null;
    target.RegistrationActivityGetVerificationCode = null;
    target.RegistrationActivityGetVerificationCodeLinear = null;
    target.RegistrationActivityEnterVerificationCodePhone = null;
    target.RegistrationActivityVerifyCodeView = null;
    target.RegistrationActivityEnterVerificationCode = null;
    target.RegistrationActivityEnterVerificationCodeLinear = null;
    target.RegistrationActivityEnterVerificationCodeText = null;
  }
}
