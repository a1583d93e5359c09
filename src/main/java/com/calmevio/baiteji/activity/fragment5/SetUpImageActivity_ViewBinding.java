/*
 * Finds the ten views of the settings layout and assigns them to the activity's fields, then
 * clears them on unbind. Lookups go by resource id and cast to each field's type, so the push
 * control must be a Switch and the log-out entry a TextView. Any missing or mistyped view stops
 * construction with an exception. The activity's setcCreate dereferences these fields directly, so
 * it needs them bound first.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class SetUpImageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null.
   */
  private SetUpImageActivity target;

  public SetUpImageActivity_ViewBinding(SetUpImageActivity target) {
    // Searches from the window's decor view, which holds the layout only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpImageActivity_ViewBinding(SetUpImageActivity target, View source) {
    this.target = target;

    target.SetUpImageActivityFinish = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_Finish, "field 'SetUpImageActivityFinish'", LinearLayout.class);
    target.SetUpImageActivityPersonalData = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_PersonalData, "field 'SetUpImageActivityPersonalData'", RelativeLayout.class);
    target.SetUpImageActivityAccountSecurity = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_AccountSecurity, "field 'SetUpImageActivityAccountSecurity'", RelativeLayout.class);
    target.SetUpImageActivityPushMessageImage = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_PushMessageImage, "field 'SetUpImageActivityPushMessageImage'", Switch.class);
    target.SetUpImageActivityPushMessage = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_PushMessage, "field 'SetUpImageActivityPushMessage'", RelativeLayout.class);
    target.SetUpImageActivityEliminateCacheText = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_EliminateCacheText, "field 'SetUpImageActivityEliminateCacheText'", TextView.class);
    target.SetUpImageActivityEliminateCache = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_EliminateCache, "field 'SetUpImageActivityEliminateCache'", RelativeLayout.class);
    target.SetUpImageActivityAboutUs = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_AboutUs, "field 'SetUpImageActivityAboutUs'", RelativeLayout.class);
    target.SetUpImageActivityLogOut = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_LogOut, "field 'SetUpImageActivityLogOut'", TextView.class);
    // This LinearLayout is the anchor the activity passes when it shows both of its popups.
    target.SetUpImageActivityLinearLayout = Utils
        .findRequiredViewAsType(source, R.id.SetUpImageActivity_LinearLayout, "field 'SetUpImageActivityLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetUpImageActivity target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, releasing the view references the
    // activity held.
    target.SetUpImageActivityFinish = null;
    target.SetUpImageActivityPersonalData = null;
    target.SetUpImageActivityAccountSecurity = null;
    target.SetUpImageActivityPushMessageImage = null;
    target.SetUpImageActivityPushMessage = null;
    target.SetUpImageActivityEliminateCacheText = null;
    target.SetUpImageActivityEliminateCache = null;
    target.SetUpImageActivityAboutUs = null;
    target.SetUpImageActivityLogOut = null;
    target.SetUpImageActivityLinearLayout = null;
  }
}
