/*
 * Connects MyFootprintActivity's view fields to the views of a layout, and later disconnects them.
 * The constructor looks up twenty-one views by resource id under a root view and assigns each one
 * to its field on the activity, checking the view's class for most of them. unbind drops the held
 * activity reference and then sets each of those fields back to null. Each construction pairs with
 * at most one unbind, because a second unbind throws.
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

public class MyFootprintActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MyFootprintActivity target;

  /**
   * Uses the window's decor view as the root, so every id below must already be in the activity's
   * window hierarchy when this runs. In practice that means after the content layout has been set.
   */
  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source, and the AsType form also throws when the view has another class. A failure
    // stops the constructor partway: fields assigned above it stay set and those below it are left
    // untouched.
    target.MyFootprintActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Finish, "field 'MyFootprintActivityFinish'", LinearLayout.class);
    target.MyFootprintActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_AdministrationText, "field 'MyFootprintActivityAdministrationText'", TextView.class);
    target.MyFootprintActivityAdministration = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Administration, "field 'MyFootprintActivityAdministration'", LinearLayout.class);
    target.MyFootprintActivitySpecialtyTextView = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_SpecialtyTextView, "field 'MyFootprintActivitySpecialtyTextView'", TextView.class);
    // Fields bound with findRequiredView are typed as plain View, so only presence is checked
    // here, with no cast.
    target.MyFootprintActivitySpecialtyView = Utils.findRequiredView(source, R.id.MyFootprintActivity_SpecialtyView, "field 'MyFootprintActivitySpecialtyView'");
    target.MyFootprintActivitySpecialty = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Specialty, "field 'MyFootprintActivitySpecialty'", RelativeLayout.class);
    target.MyFootprintActivityBrandTextView = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_BrandTextView, "field 'MyFootprintActivityBrandTextView'", TextView.class);
    target.MyFootprintActivityBrandView = Utils.findRequiredView(source, R.id.MyFootprintActivity_BrandView, "field 'MyFootprintActivityBrandView'");
    target.MyFootprintActivityBrand = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Brand, "field 'MyFootprintActivityBrand'", RelativeLayout.class);
    target.MyFootprintActivityStoreTextView = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_StoreTextView, "field 'MyFootprintActivityStoreTextView'", TextView.class);
    target.MyFootprintActivityStoreView = Utils.findRequiredView(source, R.id.MyFootprintActivity_StoreView, "field 'MyFootprintActivityStoreView'");
    target.MyFootprintActivityStore = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Store, "field 'MyFootprintActivityStore'", RelativeLayout.class);
    target.MyFootprintActivityProductTextView = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_ProductTextView, "field 'MyFootprintActivityProductTextView'", TextView.class);
    target.MyFootprintActivityProductView = Utils.findRequiredView(source, R.id.MyFootprintActivity_ProductView, "field 'MyFootprintActivityProductView'");
    target.MyFootprintActivityProduct = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Product, "field 'MyFootprintActivityProduct'", RelativeLayout.class);
    // Bound as XRecyclerView, so the view at this id must be that class or a subclass, or the type
    // check throws.
    target.MyFootprintActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_Recycler, "field 'MyFootprintActivityRecycler'", XRecyclerView.class);
    target.MyFootprintActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_NoData, "field 'MyFootprintActivityNoData'", LinearLayout.class);
    target.MyFootprintActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_CheckBox, "field 'MyFootprintActivityCheckBox'", CheckBox.class);
    target.MyFootprintActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_CheckBoxLin, "field 'MyFootprintActivityCheckBoxLin'", LinearLayout.class);
    target.MyFootprintActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_CheckBoxDeleat, "field 'MyFootprintActivityCheckBoxDeleat'", TextView.class);
    target.MyFootprintActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyFootprintActivity_CheckBoxLinear, "field 'MyFootprintActivityCheckBoxLinear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before touching the fields makes a second unbind fail the null check
    // instead of repeating the work. @CallSuper requires any override to run this body.
    MyFootprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every one of these fields on the activity reads null, so activity
    // code running after unbind must not use them.
    target.MyFootprintActivityFinish = null;
    target.MyFootprintActivityAdministrationText = null;
    target.MyFootprintActivityAdministration = null;
    target.MyFootprintActivitySpecialtyTextView = null;
    target.MyFootprintActivitySpecialtyView = null;
    target.MyFootprintActivitySpecialty = null;
    target.MyFootprintActivityBrandTextView = null;
    target.MyFootprintActivityBrandView = null;
    target.MyFootprintActivityBrand = null;
    target.MyFootprintActivityStoreTextView = null;
    target.MyFootprintActivityStoreView = null;
    target.MyFootprintActivityStore = null;
    target.MyFootprintActivityProductTextView = null;
    target.MyFootprintActivityProductView = null;
    target.MyFootprintActivityProduct = null;
    target.MyFootprintActivityRecycler = null;
    target.MyFootprintActivityNoData = null;
    target.MyFootprintActivityCheckBox = null;
    target.MyFootprintActivityCheckBoxLin = null;
    target.MyFootprintActivityCheckBoxDeleat = null;
    target.MyFootprintActivityCheckBoxLinear = null;
  }
}
