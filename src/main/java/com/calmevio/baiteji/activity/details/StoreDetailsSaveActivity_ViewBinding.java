/*
 * Connects each view field of StoreDetailsSaveActivity to the view with its id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. unbind may run only once per binding.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public class StoreDetailsSaveActivity_ViewBinding implements Unbinder {
  private StoreDetailsSaveActivity target;

  public StoreDetailsSaveActivity_ViewBinding(StoreDetailsSaveActivity target) {
    // The decor view is the window's top view, so any id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsSaveActivity_ViewBinding(StoreDetailsSaveActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so the layout must hold all eight ids.
    target.StoreDetailsSaveActivityFinish = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_Finish, "field 'StoreDetailsSaveActivityFinish'", LinearLayout.class);
    target.StoreDetailsSaveActivityAdministration = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_Administration, "field 'StoreDetailsSaveActivityAdministration'", LinearLayout.class);
    target.StoreDetailsSaveActivityImage = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_Image, "field 'StoreDetailsSaveActivityImage'", ImageView.class);
    target.StoreDetailsSaveActivityName = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_Name, "field 'StoreDetailsSaveActivityName'", TextView.class);
    target.StoreDetailsSaveActivityAddress = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_Address, "field 'StoreDetailsSaveActivityAddress'", TextView.class);
    target.StoreDetailsSaveActivityXLHRatingBar = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_XLHRatingBar, "field 'StoreDetailsSaveActivityXLHRatingBar'", XLHRatingBar.class);
    target.StoreDetailsSaveActivityLastInputEditText = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_LastInputEditText, "field 'StoreDetailsSaveActivityLastInputEditText'", LastInputEditText.class);
    target.StoreDetailsSaveActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.StoreDetailsSaveActivity_LinearLayout, "field 'StoreDetailsSaveActivityLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreDetailsSaveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not use them after this.
    target.StoreDetailsSaveActivityFinish = null;
    target.StoreDetailsSaveActivityAdministration = null;
    target.StoreDetailsSaveActivityImage = null;
    target.StoreDetailsSaveActivityName = null;
    target.StoreDetailsSaveActivityAddress = null;
    target.StoreDetailsSaveActivityXLHRatingBar = null;
    target.StoreDetailsSaveActivityLastInputEditText = null;
    target.StoreDetailsSaveActivityLinearLayout = null;
  }
}
