/*
 * Binds the views of EditMyStoreActivity's layout onto that activity's fields and releases them,
 * following the ButterKnife pattern. The constructor resolves each id to a view of the declared
 * type and stores it in the matching field. unbind clears the same fields and refuses to run
 * twice. The activity may touch those fields only between construction and unbind.
 */
package com.calmevio.baiteji.activity.fragment5;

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

public class EditMyStoreActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It becomes null after unbind, and the null check there relies on this.
   */
  private EditMyStoreActivity target;

  /**
   * Searches the window's decor view, so it is meant for use after the activity has set its
   * content view.
   */
  public EditMyStoreActivity_ViewBinding(EditMyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw
   * IllegalStateException, naming the field from the quoted text. Any field set before the failing
   * lookup keeps its value.
   */
  public EditMyStoreActivity_ViewBinding(EditMyStoreActivity target, View source) {
    this.target = target;

    target.EditMyStoreActivityFinish = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_Finish, "field 'EditMyStoreActivityFinish'", LinearLayout.class);
    target.EditMyStoreActivityPreservation = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_Preservation, "field 'EditMyStoreActivityPreservation'", TextView.class);
    target.EditMyStoreActivitySubmit = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_Submit, "field 'EditMyStoreActivitySubmit'", LinearLayout.class);
    target.EditMyStoreActivityGridLayout = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_GridLayout, "field 'EditMyStoreActivityGridLayout'", GridViewForScrollView.class);
    target.EditMyStoreActivityTitle = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_Title, "field 'EditMyStoreActivityTitle'", LastInputEditText.class);
    target.EditMyStoreActivityBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_BriefIntroduction, "field 'EditMyStoreActivityBriefIntroduction'", LastInputEditText.class);
    target.EditMyStoreActivityAddressText = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_AddressText, "field 'EditMyStoreActivityAddressText'", TextView.class);
    target.EditMyStoreActivityAddress = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_Address, "field 'EditMyStoreActivityAddress'", RelativeLayout.class);
    target.EditMyStoreActivityDetailedAddress = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_DetailedAddress, "field 'EditMyStoreActivityDetailedAddress'", LastInputEditText.class);
    target.EditMyStoreActivityProductDescription = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_ProductDescription, "field 'EditMyStoreActivityProductDescription'", WMEditText.class);
    target.EditMyStoreActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.EditMyStoreActivity_LinearLayout, "field 'EditMyStoreActivityLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared once this.target is nulled.
    EditMyStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference. Adding a field in the constructor without clearing it here would
    // keep that view alive after unbinding.
    target.EditMyStoreActivityFinish = null;
    target.EditMyStoreActivityPreservation = null;
    target.EditMyStoreActivitySubmit = null;
    target.EditMyStoreActivityGridLayout = null;
    target.EditMyStoreActivityTitle = null;
    target.EditMyStoreActivityBriefIntroduction = null;
    target.EditMyStoreActivityAddressText = null;
    target.EditMyStoreActivityAddress = null;
    target.EditMyStoreActivityDetailedAddress = null;
    target.EditMyStoreActivityProductDescription = null;
    target.EditMyStoreActivityLinearLayout = null;
  }
}
