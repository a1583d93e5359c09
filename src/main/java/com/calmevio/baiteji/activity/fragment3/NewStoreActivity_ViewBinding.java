/*
 * Puts the views of the new-store screen into NewStoreActivity's fields by id. These mix plain
 * layouts and text views with the app's LastInputEditText and GridViewForScrollView and with a
 * WMEditText editor. Every lookup is required and checked against the declared class, so a layout
 * that uses another class for one of these ids makes binding throw when the screen opens. unbind
 * follows the same clear-once rule as the other bindings.
 */
package com.calmevio.baiteji.activity.fragment3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.LastInputEditText;
import com.widemouth.library.wmview.WMEditText;

/**
 * Uses the same binding scheme for NewStoreActivity: fields are filled from the layout by id and
 * cleared in unbind.
 */
public class NewStoreActivity_ViewBinding implements Unbinder {
  private NewStoreActivity target;

  public NewStoreActivity_ViewBinding(NewStoreActivity target) {
    // Binding the activity itself uses its decor view, which contains the whole content layout set
    // by BaseActivity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can serve as the source, but every id below must be inside it.
   */
  public NewStoreActivity_ViewBinding(NewStoreActivity target, View source) {
    this.target = target;

    target.NewStoreActivityFinish = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_Finish, "field 'NewStoreActivityFinish'", LinearLayout.class);
    target.NewStoreActivityPreservation = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_Preservation, "field 'NewStoreActivityPreservation'", TextView.class);
    // The declared class is checked here, so a plain EditText in the layout under this id makes
    // binding fail at once rather than later.
    target.NewStoreActivityTitle = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_Title, "field 'NewStoreActivityTitle'", LastInputEditText.class);
    target.NewStoreActivityBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_BriefIntroduction, "field 'NewStoreActivityBriefIntroduction'", LastInputEditText.class);
    target.NewStoreActivityAddressText = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_AddressText, "field 'NewStoreActivityAddressText'", TextView.class);
    target.NewStoreActivityAddress = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_Address, "field 'NewStoreActivityAddress'", RelativeLayout.class);
    target.NewStoreActivityDetailedAddress = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_DetailedAddress, "field 'NewStoreActivityDetailedAddress'", LastInputEditText.class);
    // The view under this id must be a WMEditText from the external rich-text library.
    target.NewStoreActivityProductDescription = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_ProductDescription, "field 'NewStoreActivityProductDescription'", WMEditText.class);
    target.NewStoreActivitySubmit = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_Submit, "field 'NewStoreActivitySubmit'", LinearLayout.class);
    target.NewStoreActivityGridLayout = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_GridLayout, "field 'NewStoreActivityGridLayout'", GridViewForScrollView.class);
    target.NewStoreActivityAddressTextLinearLayout = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_AddressTextLinearLayout, "field 'NewStoreActivityAddressTextLinearLayout'", LinearLayout.class);
    target.NewStoreActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.NewStoreActivity_LinearLayout, "field 'NewStoreActivityLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of silently running
    // again.
    this.target = null;

    // After this the activity's view fields are null, and code that uses them after unbind must
    // handle that.
    target.NewStoreActivityFinish = null;
    target.NewStoreActivityPreservation = null;
    target.NewStoreActivityTitle = null;
    target.NewStoreActivityBriefIntroduction = null;
    target.NewStoreActivityAddressText = null;
    target.NewStoreActivityAddress = null;
    target.NewStoreActivityDetailedAddress = null;
    target.NewStoreActivityProductDescription = null;
    target.NewStoreActivitySubmit = null;
    target.NewStoreActivityGridLayout = null;
    target.NewStoreActivityAddressTextLinearLayout = null;
    target.NewStoreActivityLinearLayout = null;
  }
}
