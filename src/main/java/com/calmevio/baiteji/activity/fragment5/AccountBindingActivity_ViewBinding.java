/*
 * Finds the three views named by AccountBindingActivity's bound fields, assigns them to the
 * activity, and sets them back to null when unbound.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class AccountBindingActivity_ViewBinding implements Unbinder {
  private AccountBindingActivity target;

  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindingActivity_ViewBinding(AccountBindingActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name only
    // labels the error when it does not.
    target.AccountBindingActivityFinish = Utils.findRequiredViewAsType(source, R.id.AccountBindingActivity_Finish, "field 'AccountBindingActivityFinish'", LinearLayout.class);
    target.AccountBindingActivityList = Utils.findRequiredViewAsType(source, R.id.AccountBindingActivity_List, "field 'AccountBindingActivityList'", ListView.class);
    target.AccountBindingActivityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.AccountBindingActivity_RelativeLayout, "field 'AccountBindingActivityRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountBindingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AccountBindingActivityFinish = null;
    target.AccountBindingActivityList = null;
    target.AccountBindingActivityRelativeLayout = null;
  }
}
