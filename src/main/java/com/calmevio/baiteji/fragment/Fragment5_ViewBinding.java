/*
 * Binds twenty-three views under one source view to fields of a Fragment5 and later releases them.
 * Most are LinearLayout containers; a few are ImageView and TextView widgets, and one is a
 * ScrollView. The constructor looks up and casts each view in turn, and unbind must follow exactly
 * once, clearing the stored fragment and then nulling every field it set.
 */
package com.calmevio.baiteji.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind. Its being null is the signal that unbind already
   * ran.
   */
  private Fragment5 target;

  /**
   * Source must be the root of an inflated layout that contains all twenty-three ids. Nothing here
   * checks whether views were bound before for this fragment.
   */
  public Fragment5_ViewBinding(Fragment5 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the field description when the
    // id is missing or the view has another class. For example, a missing
    // R.id.fragment5_MyStoreDraft fails at the last lookup, after twenty-two fields are set.
    target.fragment5Img = Utils.findRequiredViewAsType(source, R.id.fragment5_img, "field 'fragment5Img'", ImageView.class);
    target.fragment5Textname = Utils.findRequiredViewAsType(source, R.id.fragment5_textname, "field 'fragment5Textname'", TextView.class);
    target.fragment5PersonalData1 = Utils.findRequiredViewAsType(source, R.id.fragment5_PersonalData1, "field 'fragment5PersonalData1'", LinearLayout.class);
    target.fragment5Linear = Utils.findRequiredViewAsType(source, R.id.fragment5_linear, "field 'fragment5Linear'", LinearLayout.class);
    target.Fragment5SetUpImage = Utils.findRequiredViewAsType(source, R.id.Fragment5_SetUpImage, "field 'Fragment5SetUpImage'", ImageView.class);
    target.Fragment5Scan = Utils.findRequiredViewAsType(source, R.id.Fragment5_Scan, "field 'Fragment5Scan'", ImageView.class);
    target.fragment5MyEstablish = Utils.findRequiredViewAsType(source, R.id.fragment5_MyEstablish, "field 'fragment5MyEstablish'", LinearLayout.class);
    target.fragment5ParticipateInEditing = Utils.findRequiredViewAsType(source, R.id.fragment5_ParticipateInEditing, "field 'fragment5ParticipateInEditing'", LinearLayout.class);
    target.fragment5MyComments = Utils.findRequiredViewAsType(source, R.id.fragment5_MyComments, "field 'fragment5MyComments'", LinearLayout.class);
    target.fragment5MyCollection = Utils.findRequiredViewAsType(source, R.id.fragment5_MyCollection, "field 'fragment5MyCollection'", LinearLayout.class);
    // relative1 must be a ScrollView or a subclass at runtime, even though its name suggests
    // otherwise, because the cast checks the actual class.
    target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", ScrollView.class);
    target.fragment5MySpecialtyDraft = Utils.findRequiredViewAsType(source, R.id.fragment5_MySpecialtyDraft, "field 'fragment5MySpecialtyDraft'", LinearLayout.class);
    target.fragment5NotificationMessage = Utils.findRequiredViewAsType(source, R.id.fragment5_NotificationMessage, "field 'fragment5NotificationMessage'", LinearLayout.class);
    target.fragment5MyFootprint = Utils.findRequiredViewAsType(source, R.id.fragment5_MyFootprint, "field 'fragment5MyFootprint'", LinearLayout.class);
    // Only the TextView objects are captured. The amounts or text they show are left entirely to
    // the fragment.
    target.fragment5CashAmountText = Utils.findRequiredViewAsType(source, R.id.fragment5_CashAmountText, "field 'fragment5CashAmountText'", TextView.class);
    target.fragment5IntegralBalanceText = Utils.findRequiredViewAsType(source, R.id.fragment5_IntegralBalanceText, "field 'fragment5IntegralBalanceText'", TextView.class);
    target.fragment5CheckInAndGetPoints = Utils.findRequiredViewAsType(source, R.id.fragment5_CheckInAndGetPoints, "field 'fragment5CheckInAndGetPoints'", LinearLayout.class);
    target.fragment5CashWithdrawal = Utils.findRequiredViewAsType(source, R.id.fragment5_CashWithdrawal, "field 'fragment5CashWithdrawal'", LinearLayout.class);
    target.fragment5PointExchange = Utils.findRequiredViewAsType(source, R.id.fragment5_PointExchange, "field 'fragment5PointExchange'", LinearLayout.class);
    target.fragment5InviteFriends = Utils.findRequiredViewAsType(source, R.id.fragment5_InviteFriends, "field 'fragment5InviteFriends'", LinearLayout.class);
    target.fragment5FriendsList = Utils.findRequiredViewAsType(source, R.id.fragment5_FriendsList, "field 'fragment5FriendsList'", LinearLayout.class);
    target.fragment5MyAdvertisedStores = Utils.findRequiredViewAsType(source, R.id.fragment5_MyAdvertisedStores, "field 'fragment5MyAdvertisedStores'", LinearLayout.class);
    target.fragment5MyStoreDraft = Utils.findRequiredViewAsType(source, R.id.fragment5_MyStoreDraft, "field 'fragment5MyStoreDraft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the fragment into a local so it can still be cleared after the shared reference is
    // dropped.
    Fragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second call fail fast at the null check.
    this.target = null;

    // Resetting all twenty-three fields drops the fragment's hold on these views. Code that
    // touches them after unbind gets a NullPointerException.
    target.fragment5Img = null;
    target.fragment5Textname = null;
    target.fragment5PersonalData1 = null;
    target.fragment5Linear = null;
    target.Fragment5SetUpImage = null;
    target.Fragment5Scan = null;
    target.fragment5MyEstablish = null;
    target.fragment5ParticipateInEditing = null;
    target.fragment5MyComments = null;
    target.fragment5MyCollection = null;
    target.relative1 = null;
    target.fragment5MySpecialtyDraft = null;
    target.fragment5NotificationMessage = null;
    target.fragment5MyFootprint = null;
    target.fragment5CashAmountText = null;
    target.fragment5IntegralBalanceText = null;
    target.fragment5CheckInAndGetPoints = null;
    target.fragment5CashWithdrawal = null;
    target.fragment5PointExchange = null;
    target.fragment5InviteFriends = null;
    target.fragment5FriendsList = null;
    target.fragment5MyAdvertisedStores = null;
    target.fragment5MyStoreDraft = null;
  }
}
