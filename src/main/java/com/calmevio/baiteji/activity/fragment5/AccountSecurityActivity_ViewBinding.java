/*
 * Connects the account-security screen's layout views to the matching fields of
 * AccountSecurityActivity, and detaches them again in unbind. The one-argument constructor uses
 * the activity window's decor view as the search root and hands off to the two-argument
 * constructor. That constructor assigns each field by resource id, and unbind clears the same
 * fields. Binding must run after the content layout is set, because every lookup is required and
 * throws when its view is missing. Each binding object can be unbound only once.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

/**
 * Holds the activity until unbind; null here marks the bindings as already cleared.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Searches the whole window's decor view, so it finds any view from the activity's content
   * layout, but only once that layout has been set.
   */
  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up the id under source and casts the view to the given
   * class. The quoted field name goes into the error thrown when the view is absent or of another
   * type.
   */
  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    target.AccountSecurityActivityFinish = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_Finish, "field 'AccountSecurityActivityFinish'", LinearLayout.class);
    target.AccountSecurityActivityMobileText = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_MobileText, "field 'AccountSecurityActivityMobileText'", TextView.class);
    target.AccountSecurityActivityMobile = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_Mobile, "field 'AccountSecurityActivityMobile'", RelativeLayout.class);
    target.AccountSecurityActivityEmailText = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_EmailText, "field 'AccountSecurityActivityEmailText'", TextView.class);
    target.AccountSecurityActivityEmail = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_Email, "field 'AccountSecurityActivityEmail'", RelativeLayout.class);
    target.AccountSecurityActivityChangePassword = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_ChangePassword, "field 'AccountSecurityActivityChangePassword'", RelativeLayout.class);
    target.AccountSecurityActivityThirdPartyAccountBinding = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_ThirdPartyAccountBinding, "field 'AccountSecurityActivityThirdPartyAccountBinding'", RelativeLayout.class);
    // The WeiXin and QQ entries are bound as ImageView while the rows around them are
    // RelativeLayout; if the layout gives these ids another view type, the cast fails here.
    target.AccountSecurityActivityThirdPartyAccountBindingWeiXin = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_ThirdPartyAccountBinding_WeiXin, "field 'AccountSecurityActivityThirdPartyAccountBindingWeiXin'", ImageView.class);
    target.AccountSecurityActivityThirdPartyAccountBindingQQ = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_ThirdPartyAccountBinding_QQ, "field 'AccountSecurityActivityThirdPartyAccountBindingQQ'", ImageView.class);
    target.AccountSecurityActivityRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_RealNameAuthentication, "field 'AccountSecurityActivityRealNameAuthentication'", RelativeLayout.class);
    target.AccountSecurityActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_LinearLayout, "field 'AccountSecurityActivityLinearLayout'", LinearLayout.class);
    target.AccountSecurityActivityRealNameAuthenticationText = Utils.findRequiredViewAsType(source, R.id.AccountSecurityActivity_RealNameAuthenticationText, "field 'AccountSecurityActivityRealNameAuthenticationText'", TextView.class);
  }

  /**
   * Reads and clears target before touching the views, so a second call finds null and throws
   * IllegalStateException instead of doing nothing. An override in a subclass must call this
   * method, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are no longer
    // reachable through the activity after unbinding.
    target.AccountSecurityActivityFinish = null;
    target.AccountSecurityActivityMobileText = null;
    target.AccountSecurityActivityMobile = null;
    target.AccountSecurityActivityEmailText = null;
    target.AccountSecurityActivityEmail = null;
    target.AccountSecurityActivityChangePassword = null;
    target.AccountSecurityActivityThirdPartyAccountBinding = null;
    target.AccountSecurityActivityThirdPartyAccountBindingWeiXin = null;
    target.AccountSecurityActivityThirdPartyAccountBindingQQ = null;
    target.AccountSecurityActivityRealNameAuthentication = null;
    target.AccountSecurityActivityLinearLayout = null;
    target.AccountSecurityActivityRealNameAuthenticationText = null;
  }
}
