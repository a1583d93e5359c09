/*
 * Connects the views of the advertised-stores screen to fields of a MyAdvertisedStoresActivity,
 * and later disconnects them, through ButterKnife's Unbinder contract. Construction looks up each
 * view by resource id under a root view and writes it into the matching field of the target
 * activity. unbind clears every one of those fields and drops the target reference. The calls must
 * come in order: bind once, after the activity's layout is in its window, then unbind once,
 * because a second unbind throws.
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

public class MyAdvertisedStoresActivity_ViewBinding implements Unbinder {
  /**
   * Set during binding and reset to null in unbind; a null value marks the binding as already
   * cleared, which unbind checks before doing anything.
   */
  private MyAdvertisedStoresActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise each required lookup below fails and construction throws.
   */
  public MyAdvertisedStoresActivity_ViewBinding(MyAdvertisedStoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets callers search under a different root view. Every lookup is required: if an id is missing
   * under source, or an AsType lookup finds a view of another class, ButterKnife throws, and the
   * quoted field description appears in the error. So after construction none of these fields is
   * null.
   */
  public MyAdvertisedStoresActivity_ViewBinding(MyAdvertisedStoresActivity target, View source) {
    this.target = target;

    target.MyAdvertisedStoresActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_Finish, "field 'MyAdvertisedStoresActivityFinish'", LinearLayout.class);
    target.MyAdvertisedStoresActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_AdministrationText, "field 'MyAdvertisedStoresActivityAdministrationText'", TextView.class);
    target.MyAdvertisedStoresActivityAdministration = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_Administration, "field 'MyAdvertisedStoresActivityAdministration'", LinearLayout.class);
    target.MyAdvertisedStoresActivityWholeTextView = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_WholeTextView, "field 'MyAdvertisedStoresActivityWholeTextView'", TextView.class);
    // The four ...View fields (Whole, Passed, Returned, ToBeReviewed) use findRequiredView with no
    // class check, so any View type in the layout is accepted for them.
    target.MyAdvertisedStoresActivityWholeView = Utils.findRequiredView(source, R.id.MyAdvertisedStoresActivity_WholeView, "field 'MyAdvertisedStoresActivityWholeView'");
    target.MyAdvertisedStoresActivityWhole = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_Whole, "field 'MyAdvertisedStoresActivityWhole'", RelativeLayout.class);
    target.MyAdvertisedStoresActivityPassedTextView = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_PassedTextView, "field 'MyAdvertisedStoresActivityPassedTextView'", TextView.class);
    target.MyAdvertisedStoresActivityPassedView = Utils.findRequiredView(source, R.id.MyAdvertisedStoresActivity_PassedView, "field 'MyAdvertisedStoresActivityPassedView'");
    target.MyAdvertisedStoresActivityPassed = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_Passed, "field 'MyAdvertisedStoresActivityPassed'", RelativeLayout.class);
    target.MyAdvertisedStoresActivityReturnedTextView = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_ReturnedTextView, "field 'MyAdvertisedStoresActivityReturnedTextView'", TextView.class);
    target.MyAdvertisedStoresActivityReturnedView = Utils.findRequiredView(source, R.id.MyAdvertisedStoresActivity_ReturnedView, "field 'MyAdvertisedStoresActivityReturnedView'");
    target.MyAdvertisedStoresActivityReturned = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_Returned, "field 'MyAdvertisedStoresActivityReturned'", RelativeLayout.class);
    target.MyAdvertisedStoresActivityToBeReviewedTextView = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_ToBeReviewedTextView, "field 'MyAdvertisedStoresActivityToBeReviewedTextView'", TextView.class);
    target.MyAdvertisedStoresActivityToBeReviewedView = Utils.findRequiredView(source, R.id.MyAdvertisedStoresActivity_ToBeReviewedView, "field 'MyAdvertisedStoresActivityToBeReviewedView'");
    target.MyAdvertisedStoresActivityToBeReviewed = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_ToBeReviewed, "field 'MyAdvertisedStoresActivityToBeReviewed'", RelativeLayout.class);
    // The layout must declare this XRecyclerView class, or a subclass, for the type check to pass;
    // a plain RecyclerView under this id would throw.
    target.MyAdvertisedStoresActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_Recycler, "field 'MyAdvertisedStoresActivityRecycler'", XRecyclerView.class);
    target.MyAdvertisedStoresActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_NoData, "field 'MyAdvertisedStoresActivityNoData'", LinearLayout.class);
    target.MyAdvertisedStoresActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_CheckBox, "field 'MyAdvertisedStoresActivityCheckBox'", CheckBox.class);
    target.MyAdvertisedStoresActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_CheckBoxLin, "field 'MyAdvertisedStoresActivityCheckBoxLin'", LinearLayout.class);
    target.MyAdvertisedStoresActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_CheckBoxDeleat, "field 'MyAdvertisedStoresActivityCheckBoxDeleat'", TextView.class);
    target.MyAdvertisedStoresActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyAdvertisedStoresActivity_CheckBoxLinear, "field 'MyAdvertisedStoresActivityCheckBoxLinear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAdvertisedStoresActivity target = this.target;
    // Guards against a double unbind. The first call sets target to null just below, so any later
    // call fails here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as unbound even though the
    // activity's fields are still being reset.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so activity code that reads
    // these fields after unbind gets null. Every field assigned in the constructor needs a
    // matching line in this list, or that view stays referenced.
    target.MyAdvertisedStoresActivityFinish = null;
    target.MyAdvertisedStoresActivityAdministrationText = null;
    target.MyAdvertisedStoresActivityAdministration = null;
    target.MyAdvertisedStoresActivityWholeTextView = null;
    target.MyAdvertisedStoresActivityWholeView = null;
    target.MyAdvertisedStoresActivityWhole = null;
    target.MyAdvertisedStoresActivityPassedTextView = null;
    target.MyAdvertisedStoresActivityPassedView = null;
    target.MyAdvertisedStoresActivityPassed = null;
    target.MyAdvertisedStoresActivityReturnedTextView = null;
    target.MyAdvertisedStoresActivityReturnedView = null;
    target.MyAdvertisedStoresActivityReturned = null;
    target.MyAdvertisedStoresActivityToBeReviewedTextView = null;
    target.MyAdvertisedStoresActivityToBeReviewedView = null;
    target.MyAdvertisedStoresActivityToBeReviewed = null;
    target.MyAdvertisedStoresActivityRecycler = null;
    target.MyAdvertisedStoresActivityNoData = null;
    target.MyAdvertisedStoresActivityCheckBox = null;
    target.MyAdvertisedStoresActivityCheckBoxLin = null;
    target.MyAdvertisedStoresActivityCheckBoxDeleat = null;
    target.MyAdvertisedStoresActivityCheckBoxLinear = null;
  }
}
