/*
 * Connects six fields of UserNameActivity to views in a layout and later detaches them. The
 * constructors look up each view by resource id and assign it straight into the activity's fields,
 * so the activity can use them after binding. unbind reverses this once, clearing the fields and
 * its own reference.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class UserNameActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value afterwards marks the binding as released.
   */
  private UserNameActivity target;

  public UserNameActivity_ViewBinding(UserNameActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserNameActivity_ViewBinding(UserNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.UserNameActivityFinish = Utils.findRequiredViewAsType(source, R.id.UserNameActivity_Finish, "field 'UserNameActivityFinish'", LinearLayout.class);
    target.UserNameActivityModifyUserName = Utils.findRequiredViewAsType(source, R.id.UserNameActivity_ModifyUserName, "field 'UserNameActivityModifyUserName'", TextView.class);
    target.UserNameActivityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.UserNameActivity_RelativeLayout, "field 'UserNameActivityRelativeLayout'", RelativeLayout.class);
    target.UserNameActivityNewUserName = Utils.findRequiredViewAsType(source, R.id.UserNameActivity_NewUserName, "field 'UserNameActivityNewUserName'", LastInputEditText.class);
    target.EmailActivityNewUserNameQR = Utils.findRequiredViewAsType(source, R.id.EmailActivity_NewUserNameQR, "field 'EmailActivityNewUserNameQR'", TextView.class);
    target.UserNameActivityNewUserNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.UserNameActivity_NewUserName_LinearLayout, "field 'UserNameActivityNewUserNameLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    // A second unbind fails here, since the first one cleared the reference on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UserNameActivityFinish = null;
    target.UserNameActivityModifyUserName = null;
    target.UserNameActivityRelativeLayout = null;
    target.UserNameActivityNewUserName = null;
    target.EmailActivityNewUserNameQR = null;
    target.UserNameActivityNewUserNameLinearLayout = null;
  }
}
