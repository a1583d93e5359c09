/*
 * Binds each view that PersonalDataActivity needs from its layout into that activity's fields, and
 * sets those fields back to null in unbind. Lookups happen in the constructor, against the decor
 * view of the activity's window unless another root is passed. Each id is required and cast to a
 * fixed class, so the layout must match these ids and types or construction throws. A binding
 * object can be unbound only once.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets this to null. That null is what makes a second unbind
   * throw.
   */
  private PersonalDataActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the first required lookup fails.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All assignments go straight into the activity's fields, which therefore cannot be private.
   * Each lookup either returns a view of the stated class or throws naming the field.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    target.PersonalDataActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_LinearLayout, "field 'PersonalDataActivityLinearLayout'", LinearLayout.class);
    target.PersonalDataActivityFinish = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Finish, "field 'PersonalDataActivityFinish'", LinearLayout.class);
    // The head portrait is bound twice: as its ImageView and as the RelativeLayout row around it.
    target.PersonalDataActivityHeadPortraitImage = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_headPortraitImage, "field 'PersonalDataActivityHeadPortraitImage'", ImageView.class);
    target.PersonalDataActivityHeadPortrait = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_headPortrait, "field 'PersonalDataActivityHeadPortrait'", RelativeLayout.class);
    target.PersonalDataActivityUserName = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_UserName, "field 'PersonalDataActivityUserName'", RelativeLayout.class);
    target.PersonalDataActivityUserNameEdit = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_UserNameEdit, "field 'PersonalDataActivityUserNameEdit'", TextView.class);
    // The nickname field must be the app's LastInputEditText at this id for the cast to pass. The
    // user name above is bound only as a TextView.
    target.PersonalDataActivityNicknameEdit = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_NicknameEdit, "field 'PersonalDataActivityNicknameEdit'", LastInputEditText.class);
    target.PersonalDataActivityNickname = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Nickname, "field 'PersonalDataActivityNickname'", RelativeLayout.class);
    target.PersonalDataActivitySexText = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_SexText, "field 'PersonalDataActivitySexText'", TextView.class);
    target.PersonalDataActivitySex = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Sex, "field 'PersonalDataActivitySex'", RelativeLayout.class);
    target.PersonalDataActivityBirthdayText = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_BirthdayText, "field 'PersonalDataActivityBirthdayText'", TextView.class);
    target.PersonalDataActivityBirthday = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Birthday, "field 'PersonalDataActivityBirthday'", RelativeLayout.class);
    // Occupation is bound only as a TextView and Phone only as its RelativeLayout row, unlike
    // their neighbours, which bind both text and row.
    target.PersonalDataActivityOccupation = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Occupation, "field 'PersonalDataActivityOccupation'", TextView.class);
    target.PersonalDataActivityPhone = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Phone, "field 'PersonalDataActivityPhone'", RelativeLayout.class);
    target.PersonalDataActivityHabitualResidenceText = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_HabitualResidenceText, "field 'PersonalDataActivityHabitualResidenceText'", TextView.class);
    target.PersonalDataActivityHabitualResidence = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_HabitualResidence, "field 'PersonalDataActivityHabitualResidence'", RelativeLayout.class);
    target.PersonalDataActivityHometownText = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_HometownText, "field 'PersonalDataActivityHometownText'", TextView.class);
    target.PersonalDataActivityHometown = Utils.findRequiredViewAsType(source, R.id.PersonalDataActivity_Hometown, "field 'PersonalDataActivityHometown'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Throws on a repeated unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code that reads these fields gets null.
    target.PersonalDataActivityLinearLayout = null;
    target.PersonalDataActivityFinish = null;
    target.PersonalDataActivityHeadPortraitImage = null;
    target.PersonalDataActivityHeadPortrait = null;
    target.PersonalDataActivityUserName = null;
    target.PersonalDataActivityUserNameEdit = null;
    target.PersonalDataActivityNicknameEdit = null;
    target.PersonalDataActivityNickname = null;
    target.PersonalDataActivitySexText = null;
    target.PersonalDataActivitySex = null;
    target.PersonalDataActivityBirthdayText = null;
    target.PersonalDataActivityBirthday = null;
    target.PersonalDataActivityOccupation = null;
    target.PersonalDataActivityPhone = null;
    target.PersonalDataActivityHabitualResidenceText = null;
    target.PersonalDataActivityHabitualResidence = null;
    target.PersonalDataActivityHometownText = null;
    target.PersonalDataActivityHometown = null;
  }
}
