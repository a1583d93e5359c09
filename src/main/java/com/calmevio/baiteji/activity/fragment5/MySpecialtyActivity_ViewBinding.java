/*
 * Connects MySpecialtyActivity's eight annotated view fields to views found by id under a root
 * view, and unbind clears them again. A missing id, or a view of the wrong class where one is
 * given, throws IllegalStateException naming the field. One unbind per construction is allowed,
 * because a second one throws.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;

public class MySpecialtyActivity_ViewBinding implements Unbinder {
  private MySpecialtyActivity target;

  @UiThread
  public MySpecialtyActivity_ViewBinding(MySpecialtyActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialtyActivity_ViewBinding(MySpecialtyActivity target, View source) {
    this.target = target;

    // All ids here carry the MyDraftActivity_ prefix, so binding succeeds only against a layout
    // that declares each of them with the stated view class.
    target.MyDraftActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_Finish, "field 'MyDraftActivityFinish'", LinearLayout.class);
    target.MyDraftActivity_AdministrationText = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_AdministrationText, "field 'MyDraftActivity_AdministrationText'", TextView.class);
    target.MyDraftActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_Recycler, "field 'MyDraftActivityRecycler'", XRecyclerView.class);
    target.MyDraftActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_NoData, "field 'MyDraftActivityNoData'", LinearLayout.class);
    target.MyDraftActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_CheckBox, "field 'MyDraftActivityCheckBox'", CheckBox.class);
    target.MyDraftActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_CheckBoxLin, "field 'MyDraftActivityCheckBoxLin'", LinearLayout.class);
    target.MyDraftActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_CheckBoxDeleat, "field 'MyDraftActivityCheckBoxDeleat'", TextView.class);
    target.MyDraftActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyDraftActivity_CheckBoxLinear, "field 'MyDraftActivityCheckBoxLinear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpecialtyActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so listeners or callbacks that
    // touch these views must not run after unbind.
    target.MyDraftActivityFinish = null;
    target.MyDraftActivity_AdministrationText = null;
    target.MyDraftActivityRecycler = null;
    target.MyDraftActivityNoData = null;
    target.MyDraftActivityCheckBox = null;
    target.MyDraftActivityCheckBoxLin = null;
    target.MyDraftActivityCheckBoxDeleat = null;
    target.MyDraftActivityCheckBoxLinear = null;
  }
}
