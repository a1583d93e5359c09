/*
 * Looks up each view that ParticipateInEditingActivity uses by its resource id and stores it in
 * that activity's fields, then sets those fields back to null when unbind is called. The
 * two-argument constructor does every lookup, and the one-argument form passes the window's decor
 * view as the root, so the activity's layout must be set before either runs. Every lookup is
 * required: a missing id or a view of the wrong class throws at once instead of leaving a null
 * field. unbind works only once per binding object.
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

public class ParticipateInEditingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set in the constructor and cleared by unbind,
   * which treats the null as its already-unbound marker.
   */
  private ParticipateInEditingActivity target;

  /**
   * Searches the whole window. If this runs before the activity's content view is set, the first
   * required lookup finds nothing and throws.
   */
  public ParticipateInEditingActivity_ViewBinding(ParticipateInEditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the listed ids can serve as the source. The fields are assigned
   * directly, so none of them may be private in the activity.
   */
  public ParticipateInEditingActivity_ViewBinding(ParticipateInEditingActivity target,
      View source) {
    this.target = target;

    // Each call takes an id, a label that appears only in the error raised when the view is absent
    // or not of the given class, and the class to cast to. No lookup depends on another, so their
    // order does not matter.
    target.ParticipateInEditingActivityFinish = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_Finish, "field 'ParticipateInEditingActivityFinish'", LinearLayout.class);
    target.ParticipateInEditingActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_AdministrationText, "field 'ParticipateInEditingActivityAdministrationText'", TextView.class);
    target.ParticipateInEditingActivityAdministration = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_Administration, "field 'ParticipateInEditingActivityAdministration'", LinearLayout.class);
    target.ParticipateInEditingActivityWholeTextView = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_WholeTextView, "field 'ParticipateInEditingActivityWholeTextView'", TextView.class);
    // This field and the Passed, Returned and ToBeReviewed view fields are fetched without a class
    // argument, so any View type at these ids is accepted.
    target.ParticipateInEditingActivityWholeView = Utils.findRequiredView(source, R.id.ParticipateInEditingActivity_WholeView, "field 'ParticipateInEditingActivityWholeView'");
    target.ParticipateInEditingActivityWhole = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_Whole, "field 'ParticipateInEditingActivityWhole'", RelativeLayout.class);
    target.ParticipateInEditingActivityPassedTextView = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_PassedTextView, "field 'ParticipateInEditingActivityPassedTextView'", TextView.class);
    target.ParticipateInEditingActivityPassedView = Utils.findRequiredView(source, R.id.ParticipateInEditingActivity_PassedView, "field 'ParticipateInEditingActivityPassedView'");
    target.ParticipateInEditingActivityPassed = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_Passed, "field 'ParticipateInEditingActivityPassed'", RelativeLayout.class);
    target.ParticipateInEditingActivityReturnedTextView = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_ReturnedTextView, "field 'ParticipateInEditingActivityReturnedTextView'", TextView.class);
    target.ParticipateInEditingActivityReturnedView = Utils.findRequiredView(source, R.id.ParticipateInEditingActivity_ReturnedView, "field 'ParticipateInEditingActivityReturnedView'");
    target.ParticipateInEditingActivityReturned = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_Returned, "field 'ParticipateInEditingActivityReturned'", RelativeLayout.class);
    target.ParticipateInEditingActivityToBeReviewedTextView = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_ToBeReviewedTextView, "field 'ParticipateInEditingActivityToBeReviewedTextView'", TextView.class);
    target.ParticipateInEditingActivityToBeReviewedView = Utils.findRequiredView(source, R.id.ParticipateInEditingActivity_ToBeReviewedView, "field 'ParticipateInEditingActivityToBeReviewedView'");
    target.ParticipateInEditingActivityToBeReviewed = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_ToBeReviewed, "field 'ParticipateInEditingActivityToBeReviewed'", RelativeLayout.class);
    // The view at this id must be an XRecyclerView or a subclass for the cast to succeed.
    target.ParticipateInEditingActivityRecycler = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_Recycler, "field 'ParticipateInEditingActivityRecycler'", XRecyclerView.class);
    target.ParticipateInEditingActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_CheckBox, "field 'ParticipateInEditingActivityCheckBox'", CheckBox.class);
    target.ParticipateInEditingActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_CheckBoxLin, "field 'ParticipateInEditingActivityCheckBoxLin'", LinearLayout.class);
    target.ParticipateInEditingActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_CheckBoxDeleat, "field 'ParticipateInEditingActivityCheckBoxDeleat'", TextView.class);
    target.ParticipateInEditingActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_CheckBoxLinear, "field 'ParticipateInEditingActivityCheckBoxLinear'", RelativeLayout.class);
    target.ParticipateInEditingActivityNoData = Utils.findRequiredViewAsType(source, R.id.ParticipateInEditingActivity_NoData, "field 'ParticipateInEditingActivityNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParticipateInEditingActivity target = this.target;
    // A second unbind on the same object throws here instead of doing nothing, so a repeated call
    // is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the fields. Only the
    // local copy is used from here on.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on. Any code
    // that reads these fields after unbind gets null.
    target.ParticipateInEditingActivityFinish = null;
    target.ParticipateInEditingActivityAdministrationText = null;
    target.ParticipateInEditingActivityAdministration = null;
    target.ParticipateInEditingActivityWholeTextView = null;
    target.ParticipateInEditingActivityWholeView = null;
    target.ParticipateInEditingActivityWhole = null;
    target.ParticipateInEditingActivityPassedTextView = null;
    target.ParticipateInEditingActivityPassedView = null;
    target.ParticipateInEditingActivityPassed = null;
    target.ParticipateInEditingActivityReturnedTextView = null;
    target.ParticipateInEditingActivityReturnedView = null;
    target.ParticipateInEditingActivityReturned = null;
    target.ParticipateInEditingActivityToBeReviewedTextView = null;
    target.ParticipateInEditingActivityToBeReviewedView = null;
    target.ParticipateInEditingActivityToBeReviewed = null;
    target.ParticipateInEditingActivityRecycler = null;
    target.ParticipateInEditingActivityCheckBox = null;
    target.ParticipateInEditingActivityCheckBoxLin = null;
    target.ParticipateInEditingActivityCheckBoxDeleat = null;
    target.ParticipateInEditingActivityCheckBoxLinear = null;
    target.ParticipateInEditingActivityNoData = null;
  }
}
