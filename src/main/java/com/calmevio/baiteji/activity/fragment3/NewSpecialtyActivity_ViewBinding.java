/*
 * Ties fourteen views of the NewSpecialtyActivity layout to fields of that activity, and releases
 * them again. The constructor resolves each id inside a root view, casts it to the field's type
 * and assigns the fields in order. Unbind detaches the target and nulls the same fourteen fields,
 * and it can succeed only once.
 */
package com.calmevio.baiteji.activity.fragment3;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.widemouth.library.wmview.WMEditText;
import com.widemouth.library.wmview.WMToolContainer;

public class NewSpecialtyActivity_ViewBinding implements Unbinder {
  private NewSpecialtyActivity target;

  public NewSpecialtyActivity_ViewBinding(NewSpecialtyActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root works if it contains all fourteen ids. The target is kept before the lookups begin.
   */
  public NewSpecialtyActivity_ViewBinding(NewSpecialtyActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes findRequiredViewAsType throw
    // IllegalStateException naming the field from the quoted text. Fields assigned before the
    // failing lookup remain set.
    target.NewSpecialtyActivityFinish = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_Finish, "field 'NewSpecialtyActivityFinish'", LinearLayout.class);
    target.NewSpecialtyActivityPreservation = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_Preservation, "field 'NewSpecialtyActivityPreservation'", TextView.class);
    target.NewSpecialtyActivitySubmit = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_Submit, "field 'NewSpecialtyActivitySubmit'", LinearLayout.class);
    target.NewSpecialtyActivityGridLayout = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_GridLayout, "field 'NewSpecialtyActivityGridLayout'", GridView.class);
    target.NewSpecialtyActivityTitle = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_Title, "field 'NewSpecialtyActivityTitle'", LastInputEditText.class);
    target.NewSpecialtyActivityBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_BriefIntroduction, "field 'NewSpecialtyActivityBriefIntroduction'", LastInputEditText.class);
    target.NewSpecialtyActivityCulturalIntroduction = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_CulturalIntroduction, "field 'NewSpecialtyActivityCulturalIntroduction'", LastInputEditText.class);
    target.NewSpecialtyActivityCategoryText = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_CategoryText, "field 'NewSpecialtyActivityCategoryText'", TextView.class);
    target.NewSpecialtyActivityCategory = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_Category, "field 'NewSpecialtyActivityCategory'", RelativeLayout.class);
    target.NewSpecialtyActivityAddressText = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_AddressText, "field 'NewSpecialtyActivityAddressText'", TextView.class);
    target.NewSpecialtyActivityAddress = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_Address, "field 'NewSpecialtyActivityAddress'", RelativeLayout.class);
    // WMEditText and WMToolContainer come from an external library, so the layout views with these
    // ids must be those classes or subclasses.
    target.NewSpecialtyActivityProductDescription = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_ProductDescription, "field 'NewSpecialtyActivityProductDescription'", WMEditText.class);
    target.NewSpecialtyActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_LinearLayout, "field 'NewSpecialtyActivityLinearLayout'", LinearLayout.class);
    target.NewSpecialtyActivityWMToolContainer = Utils.findRequiredViewAsType(source, R.id.NewSpecialtyActivity_WMToolContainer, "field 'NewSpecialtyActivityWMToolContainer'", WMToolContainer.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps access to the activity after the stored target is cleared on the next
    // lines.
    NewSpecialtyActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy. Code in the
    // activity that touches them afterward sees null.
    target.NewSpecialtyActivityFinish = null;
    target.NewSpecialtyActivityPreservation = null;
    target.NewSpecialtyActivitySubmit = null;
    target.NewSpecialtyActivityGridLayout = null;
    target.NewSpecialtyActivityTitle = null;
    target.NewSpecialtyActivityBriefIntroduction = null;
    target.NewSpecialtyActivityCulturalIntroduction = null;
    target.NewSpecialtyActivityCategoryText = null;
    target.NewSpecialtyActivityCategory = null;
    target.NewSpecialtyActivityAddressText = null;
    target.NewSpecialtyActivityAddress = null;
    target.NewSpecialtyActivityProductDescription = null;
    target.NewSpecialtyActivityLinearLayout = null;
    target.NewSpecialtyActivityWMToolContainer = null;
  }
}
