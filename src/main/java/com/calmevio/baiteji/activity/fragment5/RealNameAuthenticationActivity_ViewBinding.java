/*
 * Looks up thirteen views in the real-name authentication layout and stores them in the activity's
 * fields, then nulls the same fields when unbound. Views are found by resource id and cast to each
 * field's declared type, including two custom LastInputEditText inputs. Construction stops with an
 * exception at the first view that is missing or has another type, which leaves the later fields
 * unset. The binding holds the activity until unbind, which clears its own reference first so that
 * a repeated call is rejected.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; it is null afterwards.
   */
  private RealNameAuthenticationActivity target;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set or
   * every lookup fails.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can run against a view other than the window's
   * own.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    // The two ID card preview images are bound under field names that do not follow their layout
    // ids, so the description string is what identifies them in an error.
    target.previewImageFront = Utils
        .findRequiredViewAsType(source, R.id.IDCard_image_front, "field 'previewImageFront'", ImageView.class);
    target.previewImageBack = Utils
        .findRequiredViewAsType(source, R.id.IDCard_image_back, "field 'previewImageBack'", ImageView.class);
    target.RealNameAuthenticationActivityFinish = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_Finish, "field 'RealNameAuthenticationActivityFinish'", LinearLayout.class);
    target.RealNameAuthenticationActivityCheck = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_check, "field 'RealNameAuthenticationActivityCheck'", CheckBox.class);
    target.RealNameAuthenticationActivityRenzhnegfuwu = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_renzhnegfuwu, "field 'RealNameAuthenticationActivityRenzhnegfuwu'", TextView.class);
    target.RealNameAuthenticationActivityButton = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_Button, "field 'RealNameAuthenticationActivityButton'", TextView.class);
    target.RealNameAuthenticationActivityScrollView = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_ScrollView, "field 'RealNameAuthenticationActivityScrollView'", ScrollView.class);
    // Name and Phone are cast to the custom edit-text class; a plain EditText in the layout under
    // these ids would fail the type check.
    target.RealNameAuthenticationActivityName = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_Name, "field 'RealNameAuthenticationActivityName'", LastInputEditText.class);
    target.RealNameAuthenticationActivityPhone = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_Phone, "field 'RealNameAuthenticationActivityPhone'", LastInputEditText.class);
    target.RealNameAuthenticationActivityPhone1 = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_Phone1, "field 'RealNameAuthenticationActivityPhone1'", TextView.class);
    target.RealNameAuthenticationActivityPhoneImage = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_PhoneImage, "field 'RealNameAuthenticationActivityPhoneImage'", ImageView.class);
    target.RealNameAuthenticationActivityButton1 = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_Button1, "field 'RealNameAuthenticationActivityButton1'", TextView.class);
    target.RealNameAuthenticationActivityAccountImage = Utils
        .findRequiredViewAsType(source, R.id.RealNameAuthenticationActivity_AccountImage, "field 'RealNameAuthenticationActivityAccountImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Throws on a second call because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the activity stops holding views after
    // unbinding; a field added above needs a matching line in this list.
    target.previewImageFront = null;
    target.previewImageBack = null;
    target.RealNameAuthenticationActivityFinish = null;
    target.RealNameAuthenticationActivityCheck = null;
    target.RealNameAuthenticationActivityRenzhnegfuwu = null;
    target.RealNameAuthenticationActivityButton = null;
    target.RealNameAuthenticationActivityScrollView = null;
    target.RealNameAuthenticationActivityName = null;
    target.RealNameAuthenticationActivityPhone = null;
    target.RealNameAuthenticationActivityPhone1 = null;
    target.RealNameAuthenticationActivityPhoneImage = null;
    target.RealNameAuthenticationActivityButton1 = null;
    target.RealNameAuthenticationActivityAccountImage = null;
  }
}
