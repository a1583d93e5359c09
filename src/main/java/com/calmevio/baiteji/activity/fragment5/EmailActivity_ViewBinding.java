/*
 * Binds the views of EmailActivity's layout onto its fields and releases them, following the
 * ButterKnife pattern. The constructor resolves each id to a view of the declared type. unbind
 * clears those fields and may run only once per binding.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  public EmailActivity_ViewBinding(EmailActivity target) {
    // Searches the whole window through its decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw
   * IllegalStateException, with the quoted field name in the message.
   */
  public EmailActivity_ViewBinding(EmailActivity target, View source) {
    this.target = target;

    target.EmailActivityFinish = Utils.findRequiredViewAsType(source, R.id.EmailActivity_Finish, "field 'EmailActivityFinish'", LinearLayout.class);
    target.EmailActivityOldEmail = Utils.findRequiredViewAsType(source, R.id.EmailActivity_OldEmail, "field 'EmailActivityOldEmail'", TextView.class);
    target.EmailActivityNewEmail = Utils.findRequiredViewAsType(source, R.id.EmailActivity_NewEmail, "field 'EmailActivityNewEmail'", LastInputEditText.class);
    target.EmailActivityNewEmailQR = Utils.findRequiredViewAsType(source, R.id.EmailActivity_NewEmailQR, "field 'EmailActivityNewEmailQR'", TextView.class);
    target.EmailActivityEditPwdLastInputEditText = Utils.findRequiredViewAsType(source, R.id.EmailActivityEditPwd_LastInputEditText, "field 'EmailActivityEditPwdLastInputEditText'", LastInputEditText.class);
    target.EmailActivityEditPwdOldPhoneCode = Utils.findRequiredViewAsType(source, R.id.EmailActivityEditPwd_OldPhoneCode, "field 'EmailActivityEditPwdOldPhoneCode'", TextView.class);
    target.EmailActivityEditPwd = Utils.findRequiredViewAsType(source, R.id.EmailActivity_EditPwd, "field 'EmailActivityEditPwd'", LinearLayout.class);
    target.EmailActivityOldEmailLinear = Utils.findRequiredViewAsType(source, R.id.EmailActivity_OldEmailLinear, "field 'EmailActivityOldEmailLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and the null check
    // turns a second unbind into an exception.
    EmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view assigned in the constructor must be cleared here as well, or the activity keeps
    // holding it.
    target.EmailActivityFinish = null;
    target.EmailActivityOldEmail = null;
    target.EmailActivityNewEmail = null;
    target.EmailActivityNewEmailQR = null;
    target.EmailActivityEditPwdLastInputEditText = null;
    target.EmailActivityEditPwdOldPhoneCode = null;
    target.EmailActivityEditPwd = null;
    target.EmailActivityOldEmailLinear = null;
  }
}
