/*
 * Wires the views of EditMyDraftActivity's layout into that activity's fields and clears them
 * again, following the ButterKnife view-binding pattern. The constructor finds each required view
 * by its resource id, checks it against the declared widget class and assigns it straight onto the
 * activity's package-visible fields, including the rich-text editor and its tool container. unbind
 * reverses this by setting every one of those fields back to null. One binding object covers one
 * bind and unbind cycle. The constructor must run before the activity reads the fields, and unbind
 * may be called only once.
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
import com.widemouth.library.wmview.WMToolContainer;

public class EditMyDraftActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EditMyDraftActivity target;

  /**
   * Uses the activity window's decor view as the search root, so ids are looked up across the
   * whole window hierarchy. The content view must already be set, or the lookups fail.
   */
  public EditMyDraftActivity_ViewBinding(EditMyDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent from source, or its view is not of the requested class,
   * findRequiredViewAsType throws IllegalStateException. The quoted field text names the failing
   * field in that message. Fields assigned before the failure stay assigned.
   */
  public EditMyDraftActivity_ViewBinding(EditMyDraftActivity target, View source) {
    this.target = target;

    target.EditMyDraftActivityFinish = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_Finish, "field 'EditMyDraftActivityFinish'", LinearLayout.class);
    target.EditMyDraftActivityPreservation = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_Preservation, "field 'EditMyDraftActivityPreservation'", TextView.class);
    target.EditMyDraftActivitySubmit = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_Submit, "field 'EditMyDraftActivitySubmit'", LinearLayout.class);
    target.EditMyDraftActivityGridLayout = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_GridLayout, "field 'EditMyDraftActivityGridLayout'", GridViewForScrollView.class);
    target.EditMyDraftActivityTitle = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_Title, "field 'EditMyDraftActivityTitle'", LastInputEditText.class);
    target.EditMyDraftActivityBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_BriefIntroduction, "field 'EditMyDraftActivityBriefIntroduction'", LastInputEditText.class);
    target.EditMyDraftActivityCulturalIntroduction = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_CulturalIntroduction, "field 'EditMyDraftActivityCulturalIntroduction'", LastInputEditText.class);
    target.EditMyDraftActivityCategoryText = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_CategoryText, "field 'EditMyDraftActivityCategoryText'", TextView.class);
    target.EditMyDraftActivityCategory = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_Category, "field 'EditMyDraftActivityCategory'", RelativeLayout.class);
    target.EditMyDraftActivityAddressText = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_AddressText, "field 'EditMyDraftActivityAddressText'", TextView.class);
    target.EditMyDraftActivityAddress = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_Address, "field 'EditMyDraftActivityAddress'", RelativeLayout.class);
    target.EditMyDraftActivityProductDescription = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_ProductDescription, "field 'EditMyDraftActivityProductDescription'", WMEditText.class);
    target.EditMyDraftActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_LinearLayout, "field 'EditMyDraftActivityLinearLayout'", LinearLayout.class);
    target.EditMyDraftActivityWMToolContainer = Utils.findRequiredViewAsType(source, R.id.EditMyDraftActivity_WMToolContainer, "field 'EditMyDraftActivityWMToolContainer'", WMToolContainer.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the activity can still be reached after this.target
    // is cleared.
    EditMyDraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer holds the view hierarchy. This set
    // must match the constructor's assignments one for one, or a field keeps its view.
    target.EditMyDraftActivityFinish = null;
    target.EditMyDraftActivityPreservation = null;
    target.EditMyDraftActivitySubmit = null;
    target.EditMyDraftActivityGridLayout = null;
    target.EditMyDraftActivityTitle = null;
    target.EditMyDraftActivityBriefIntroduction = null;
    target.EditMyDraftActivityCulturalIntroduction = null;
    target.EditMyDraftActivityCategoryText = null;
    target.EditMyDraftActivityCategory = null;
    target.EditMyDraftActivityAddressText = null;
    target.EditMyDraftActivityAddress = null;
    target.EditMyDraftActivityProductDescription = null;
    target.EditMyDraftActivityLinearLayout = null;
    target.EditMyDraftActivityWMToolContainer = null;
  }
}
