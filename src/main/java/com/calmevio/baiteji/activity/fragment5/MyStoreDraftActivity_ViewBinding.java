/*
 * Connects the views of the draft list screen to the eight view fields of MyStoreDraftActivity and
 * disconnects them again. Each field is looked up by id in a source view and cast to its declared
 * type. unbind clears the same fields and may run only once.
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

public class MyStoreDraftActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MyStoreDraftActivity target;

  public MyStoreDraftActivity_ViewBinding(MyStoreDraftActivity target) {
    // Uses the activity window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreDraftActivity_ViewBinding(MyStoreDraftActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.MyStoreDraftActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_Finish, "field 'MyStoreDraftActivityFinish'", LinearLayout.class);
    target.MyStoreDraftActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_AdministrationText, "field 'MyStoreDraftActivityAdministrationText'", TextView.class);
    target.MyStoreDraftActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_Recycler, "field 'MyStoreDraftActivityRecycler'", XRecyclerView.class);
    target.MyStoreDraftActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_NoData, "field 'MyStoreDraftActivityNoData'", LinearLayout.class);
    target.MyStoreDraftActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_CheckBox, "field 'MyStoreDraftActivityCheckBox'", CheckBox.class);
    target.MyStoreDraftActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_CheckBoxLin, "field 'MyStoreDraftActivityCheckBoxLin'", LinearLayout.class);
    target.MyStoreDraftActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_CheckBoxDeleat, "field 'MyStoreDraftActivityCheckBoxDeleat'", TextView.class);
    target.MyStoreDraftActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyStoreDraftActivity_CheckBoxLinear, "field 'MyStoreDraftActivityCheckBoxLinear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyStoreDraftActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.MyStoreDraftActivityFinish = null;
    target.MyStoreDraftActivityAdministrationText = null;
    target.MyStoreDraftActivityRecycler = null;
    target.MyStoreDraftActivityNoData = null;
    target.MyStoreDraftActivityCheckBox = null;
    target.MyStoreDraftActivityCheckBoxLin = null;
    target.MyStoreDraftActivityCheckBoxDeleat = null;
    target.MyStoreDraftActivityCheckBoxLinear = null;
  }
}
