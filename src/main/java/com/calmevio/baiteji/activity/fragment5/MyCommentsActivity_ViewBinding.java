/*
 * Wires the views of a comments screen into fields of MyCommentsActivity through ButterKnife: the
 * constructor looks up each view by its resource ID under a root view and assigns it, and unbind
 * sets every one of those fields back to null. The instance holds its activity from construction
 * until unbind, and unbind may succeed only once, since a second call throws.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;

public class MyCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; null means unbind has already run, and the check in
   * unbind relies on that.
   */
  private MyCommentsActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs, or the required lookups below find nothing and fail.
   */
  public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the ID is absent under source or the view is not of the
   * requested class, and the quoted field name appears in that error. A bad layout therefore stops
   * binding at the first missing view instead of leaving a field null.
   */
  public MyCommentsActivity_ViewBinding(MyCommentsActivity target, View source) {
    this.target = target;

    target.MyCommentsActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_Finish, "field 'MyCommentsActivityFinish'", LinearLayout.class);
    target.MyCommentsActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_AdministrationText, "field 'MyCommentsActivityAdministrationText'", TextView.class);
    target.MyCommentsActivityAdministration = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_Administration, "field 'MyCommentsActivityAdministration'", LinearLayout.class);
    target.MyCommentsActivitySpecialtyTextView = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_SpecialtyTextView, "field 'MyCommentsActivitySpecialtyTextView'", TextView.class);
    // A plain lookup with no class argument, so the view is taken without a type check. The same
    // holds for the other two divider-style views below.
    target.MyCommentsActivitySpecialtyView = Utils.findRequiredView(source, R.id.MyCommentsActivity_SpecialtyView, "field 'MyCommentsActivitySpecialtyView'");
    target.MyCommentsActivitySpecialty = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_Specialty, "field 'MyCommentsActivitySpecialty'", RelativeLayout.class);
    target.MyCommentsActivityProductTextView = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_ProductTextView, "field 'MyCommentsActivityProductTextView'", TextView.class);
    target.MyCommentsActivityProductView = Utils.findRequiredView(source, R.id.MyCommentsActivity_ProductView, "field 'MyCommentsActivityProductView'");
    target.MyCommentsActivityProduct = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_Product, "field 'MyCommentsActivityProduct'", RelativeLayout.class);
    target.MyCommentsActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_Recycler, "field 'MyCommentsActivityRecycler'", XRecyclerView.class);
    target.MyCommentsActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_CheckBox, "field 'MyCommentsActivityCheckBox'", CheckBox.class);
    target.MyCommentsActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_CheckBoxLin, "field 'MyCommentsActivityCheckBoxLin'", LinearLayout.class);
    target.MyCommentsActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_CheckBoxDeleat, "field 'MyCommentsActivityCheckBoxDeleat'", TextView.class);
    target.MyCommentsActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_CheckBoxLinear, "field 'MyCommentsActivityCheckBoxLinear'", RelativeLayout.class);
    target.MyCommentsActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_NoData, "field 'MyCommentsActivityNoData'", LinearLayout.class);
    target.MyCommentsActivityStoreTextView = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_StoreTextView, "field 'MyCommentsActivityStoreTextView'", TextView.class);
    target.MyCommentsActivityStoreView = Utils.findRequiredView(source, R.id.MyCommentsActivity_StoreView, "field 'MyCommentsActivityStoreView'");
    target.MyCommentsActivityStore = Utils.findRequiredViewAsType(source, R.id.MyCommentsActivity_Store, "field 'MyCommentsActivityStore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local and clears the field before the views are released, so a
    // repeated unbind hits the null check and throws instead of running the clearing a second
    // time.
    MyCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, so the activity stops holding its views after
    // unbind; code that reads these fields afterwards gets null, not a stale view.
    target.MyCommentsActivityFinish = null;
    target.MyCommentsActivityAdministrationText = null;
    target.MyCommentsActivityAdministration = null;
    target.MyCommentsActivitySpecialtyTextView = null;
    target.MyCommentsActivitySpecialtyView = null;
    target.MyCommentsActivitySpecialty = null;
    target.MyCommentsActivityProductTextView = null;
    target.MyCommentsActivityProductView = null;
    target.MyCommentsActivityProduct = null;
    target.MyCommentsActivityRecycler = null;
    target.MyCommentsActivityCheckBox = null;
    target.MyCommentsActivityCheckBoxLin = null;
    target.MyCommentsActivityCheckBoxDeleat = null;
    target.MyCommentsActivityCheckBoxLinear = null;
    target.MyCommentsActivityNoData = null;
    target.MyCommentsActivityStoreTextView = null;
    target.MyCommentsActivityStoreView = null;
    target.MyCommentsActivityStore = null;
  }
}
