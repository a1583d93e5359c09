/*
 * Looks up each view in the activity's layout by its resource id and stores it in the matching
 * field of the activity, then clears those fields again on unbind. Both constructors end in the
 * second one, which does every lookup from a given root view. The target reference is the only
 * state here, and it acts as a one-shot flag: unbind may run once per instance, and a second call
 * throws.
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

public class MyEstablishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards means the bindings were already
   * cleared.
   */
  private MyEstablishActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found;
   * the layout must already be set, or the required lookups below fail.
   */
  public MyEstablishActivity_ViewBinding(MyEstablishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, so those fields must be reachable from this
   * package. The root can be any view holding the ids, not only the decor view.
   */
  public MyEstablishActivity_ViewBinding(MyEstablishActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the root or the view
    // has another type. The quoted field description is there to name the culprit in that message.
    target.MyEstablishActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_Finish, "field 'MyEstablishActivityFinish'", LinearLayout.class);
    target.MyEstablishActivityAdministration = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_Administration, "field 'MyEstablishActivityAdministration'", LinearLayout.class);
    target.MyEstablishActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_AdministrationText, "field 'MyEstablishActivityAdministrationText'", TextView.class);
    target.MyEstablishActivityWholeTextView = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_WholeTextView, "field 'MyEstablishActivityWholeTextView'", TextView.class);
    // This plain lookup skips the type check, because the field is declared only as a View.
    target.MyEstablishActivityWholeView = Utils.findRequiredView(source, R.id.MyEstablishActivity_WholeView, "field 'MyEstablishActivityWholeView'");
    target.MyEstablishActivityWhole = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_Whole, "field 'MyEstablishActivityWhole'", RelativeLayout.class);
    target.MyEstablishActivityPassedTextView = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_PassedTextView, "field 'MyEstablishActivityPassedTextView'", TextView.class);
    target.MyEstablishActivityPassedView = Utils.findRequiredView(source, R.id.MyEstablishActivity_PassedView, "field 'MyEstablishActivityPassedView'");
    target.MyEstablishActivityPassed = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_Passed, "field 'MyEstablishActivityPassed'", RelativeLayout.class);
    target.MyEstablishActivityReturnedTextView = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_ReturnedTextView, "field 'MyEstablishActivityReturnedTextView'", TextView.class);
    target.MyEstablishActivityReturnedView = Utils.findRequiredView(source, R.id.MyEstablishActivity_ReturnedView, "field 'MyEstablishActivityReturnedView'");
    target.MyEstablishActivityReturned = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_Returned, "field 'MyEstablishActivityReturned'", RelativeLayout.class);
    target.MyEstablishActivityToBeReviewedTextView = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_ToBeReviewedTextView, "field 'MyEstablishActivityToBeReviewedTextView'", TextView.class);
    target.MyEstablishActivityToBeReviewedView = Utils.findRequiredView(source, R.id.MyEstablishActivity_ToBeReviewedView, "field 'MyEstablishActivityToBeReviewedView'");
    target.MyEstablishActivityToBeReviewed = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_ToBeReviewed, "field 'MyEstablishActivityToBeReviewed'", RelativeLayout.class);
    // The list view is a third-party XRecyclerView, so the layout must declare that exact class
    // under this id, or the typed lookup rejects it.
    target.MyEstablishActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_Recycler, "field 'MyEstablishActivityRecycler'", XRecyclerView.class);
    target.MyEstablishActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_CheckBox, "field 'MyEstablishActivityCheckBox'", CheckBox.class);
    target.MyEstablishActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_CheckBoxLin, "field 'MyEstablishActivityCheckBoxLin'", LinearLayout.class);
    target.MyEstablishActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_CheckBoxDeleat, "field 'MyEstablishActivityCheckBoxDeleat'", TextView.class);
    target.MyEstablishActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_CheckBoxLinear, "field 'MyEstablishActivityCheckBoxLinear'", RelativeLayout.class);
    target.MyEstablishActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyEstablishActivity_NoData, "field 'MyEstablishActivityNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyEstablishActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that a new
    // binding may have filled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no link to the activity once unbind
    // returns.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not kept alive
    // after unbind. Code that touches these fields later must expect null.
    target.MyEstablishActivityFinish = null;
    target.MyEstablishActivityAdministration = null;
    target.MyEstablishActivityAdministrationText = null;
    target.MyEstablishActivityWholeTextView = null;
    target.MyEstablishActivityWholeView = null;
    target.MyEstablishActivityWhole = null;
    target.MyEstablishActivityPassedTextView = null;
    target.MyEstablishActivityPassedView = null;
    target.MyEstablishActivityPassed = null;
    target.MyEstablishActivityReturnedTextView = null;
    target.MyEstablishActivityReturnedView = null;
    target.MyEstablishActivityReturned = null;
    target.MyEstablishActivityToBeReviewedTextView = null;
    target.MyEstablishActivityToBeReviewedView = null;
    target.MyEstablishActivityToBeReviewed = null;
    target.MyEstablishActivityRecycler = null;
    target.MyEstablishActivityCheckBox = null;
    target.MyEstablishActivityCheckBoxLin = null;
    target.MyEstablishActivityCheckBoxDeleat = null;
    target.MyEstablishActivityCheckBoxLinear = null;
    // Every field set in the constructor is nulled here too; a view added above without a matching
    // line would stay referenced after unbind.
    target.MyEstablishActivityNoData = null;
  }
}
