/*
 * Fills the seventeen view fields of ImproveDataActivity from its layout and clears them again on
 * unbind. A constructor assigns the fields in one pass, looking up each view by id under a root
 * view and checking its class, so a missing or mistyped view stops binding with an exception.
 * unbind drops the activity reference first and then nulls every field, so a second call is
 * rejected.
 */
package com.calmevio.baiteji.activity.login_registration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class ImproveDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a repeat call.
   */
  private ImproveDataActivity target;

  public ImproveDataActivity_ViewBinding(ImproveDataActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root whose subtree must hold every id below; the ids come from the activity's
   * layout and must match it.
   */
  public ImproveDataActivity_ViewBinding(ImproveDataActivity target, View source) {
    this.target = target;

    // Each call throws if the id is not found under source or the view is not an instance of the
    // given class, and the quoted text names the field in that message. Lookups run in this order,
    // so a failure leaves the earlier fields already set.
    target.ImproveDataActivityFinish = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_finish, "field 'ImproveDataActivityFinish'", LinearLayout.class);
    target.ImproveDataActivityHeadPortraitImage = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_headPortraitImage, "field 'ImproveDataActivityHeadPortraitImage'", ImageView.class);
    target.ImproveDataActivityHeadPortraitImage1 = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_headPortraitImage1, "field 'ImproveDataActivityHeadPortraitImage1'", ImageView.class);
    target.ImproveDataActivityHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_headPortrait, "field 'ImproveDataActivityHeadPortrait'", RelativeLayout.class);
    target.ImproveDataActivityUserNameEdit = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_UserNameEdit, "field 'ImproveDataActivityUserNameEdit'", LastInputEditText.class);
    target.ImproveDataActivityUserNameImage = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_UserNameImage, "field 'ImproveDataActivityUserNameImage'", ImageView.class);
    target.ImproveDataActivityNicknameEdit = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_NicknameEdit, "field 'ImproveDataActivityNicknameEdit'", LastInputEditText.class);
    target.ImproveDataActivityNicknameImage = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_NicknameImage, "field 'ImproveDataActivityNicknameImage'", ImageView.class);
    target.ImproveDataActivityPassWordEdit = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_PassWordEdit, "field 'ImproveDataActivityPassWordEdit'", LastInputEditText.class);
    target.ImproveDataActivityPassWordImage = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_PassWordImage, "field 'ImproveDataActivityPassWordImage'", ImageView.class);
    // This is the phone field that the activity fills from the "Phone" intent extra and reads for
    // both the SMS request and registration.
    target.ImproveDataActivityPhoneEdit = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_PhoneEdit, "field 'ImproveDataActivityPhoneEdit'", LastInputEditText.class);
    target.ImproveDataActivityPhoneImage = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_PhoneImage, "field 'ImproveDataActivityPhoneImage'", ImageView.class);
    target.ImproveDataActivityCodTextView = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_CodTextView, "field 'ImproveDataActivityCodTextView'", TextView.class);
    target.ImproveDataActivityCodEdit = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_CodEdit, "field 'ImproveDataActivityCodEdit'", LastInputEditText.class);
    // The send-code TextView, which the activity also hands to its countdown.
    target.ImproveDataActivityFsCode = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_fsCode, "field 'ImproveDataActivityFsCode'", TextView.class);
    target.ImproveDataActivityButton = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_Button, "field 'ImproveDataActivityButton'", Button.class);
    target.ImproveDataActivityInvitationCode = Utils.findRequiredViewAsType(source, R.id.ImproveDataActivity_InvitationCode, "field 'ImproveDataActivityInvitationCode'", LastInputEditText.class);
  }

  @Override
  public void unbind() {
    ImproveDataActivity target = this.target;
    // The first unbind nulls target on the next line, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target is already null at this
    // point.
    target.ImproveDataActivityFinish = null;
    target.ImproveDataActivityHeadPortraitImage = null;
    target.ImproveDataActivityHeadPortraitImage1 = null;
    target.ImproveDataActivityHeadPortrait = null;
    target.ImproveDataActivityUserNameEdit = null;
    target.ImproveDataActivityUserNameImage = null;
    target.ImproveDataActivityNicknameEdit = null;
    target.ImproveDataActivityNicknameImage = null;
    target.ImproveDataActivityPassWordEdit = null;
    target.ImproveDataActivityPassWordImage = null;
    target.ImproveDataActivityPhoneEdit = null;
    target.ImproveDataActivityPhoneImage = null;
    target.ImproveDataActivityCodTextView = null;
    target.ImproveDataActivityCodEdit = null;
    target.ImproveDataActivityFsCode = null;
    target.ImproveDataActivityButton = null;
    target.ImproveDataActivityInvitationCode = null;
  }
}
