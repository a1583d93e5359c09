/*
 * Connects the view fields of MyCollectionActivity to views in its layout and later releases them,
 * in the ButterKnife binder style. A binder is built once, either from the activity's window decor
 * view or from a root view the caller passes in, and it fills every field by resource id during
 * construction. unbind is the counterpart. It may be called only once, and afterwards the binder
 * holds no target and all of the activity's bound fields are null. The fields are therefore set
 * only between construction and unbind.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills. The constructor sets it and unbind clears it, and
     * unbind treats null as the marker for bindings that were already released.
     */
    private MyCollectionActivity target;

    /**
     * Uses the whole window's decor view as the search root, so the activity's content view must
     * already be in place or every required lookup below fails.
     */
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source for the id and throws an IllegalStateException naming the quoted
     * field when the view is absent. The AsType variant also casts to the given class, so a
     * changed widget type in the layout fails here at bind time rather than at first use.
     */
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        target.MyCollectionActivityFinish = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Finish, "field 'MyCollectionActivityFinish'", LinearLayout.class);
        target.MyCollectionActivityAdministrationText = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_AdministrationText, "field 'MyCollectionActivityAdministrationText'", TextView.class);
        target.MyCollectionActivityAdministration = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Administration, "field 'MyCollectionActivityAdministration'", LinearLayout.class);
        target.MyCollectionActivitySpecialtyTextView = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_SpecialtyTextView, "field 'MyCollectionActivitySpecialtyTextView'", TextView.class);
        // Bound as plain View with no cast, so any widget type under this id satisfies it and only
        // its presence is checked. The same holds for the Brand, Store and Product views below.
        target.MyCollectionActivitySpecialtyView = Utils.findRequiredView(source, R.id.MyCollectionActivity_SpecialtyView, "field 'MyCollectionActivitySpecialtyView'");
        target.MyCollectionActivitySpecialty = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Specialty, "field 'MyCollectionActivitySpecialty'", RelativeLayout.class);
        target.MyCollectionActivityBrandTextView = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_BrandTextView, "field 'MyCollectionActivityBrandTextView'", TextView.class);
        target.MyCollectionActivityBrandView = Utils.findRequiredView(source, R.id.MyCollectionActivity_BrandView, "field 'MyCollectionActivityBrandView'");
        target.MyCollectionActivityBrand = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Brand, "field 'MyCollectionActivityBrand'", RelativeLayout.class);
        target.MyCollectionActivityStoreTextView = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_StoreTextView, "field 'MyCollectionActivityStoreTextView'", TextView.class);
        target.MyCollectionActivityStoreView = Utils.findRequiredView(source, R.id.MyCollectionActivity_StoreView, "field 'MyCollectionActivityStoreView'");
        target.MyCollectionActivityStore = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Store, "field 'MyCollectionActivityStore'", RelativeLayout.class);
        target.MyCollectionActivityProductTextView = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_ProductTextView, "field 'MyCollectionActivityProductTextView'", TextView.class);
        target.MyCollectionActivityProductView = Utils.findRequiredView(source, R.id.MyCollectionActivity_ProductView, "field 'MyCollectionActivityProductView'");
        target.MyCollectionActivityProduct = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Product, "field 'MyCollectionActivityProduct'", RelativeLayout.class);
        // The layout must declare this id as an XRecyclerView or a subclass of it, or the typed
        // lookup fails.
        target.MyCollectionActivityRecycler = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_Recycler, "field 'MyCollectionActivityRecycler'", XRecyclerView.class);
        target.MyCollectionActivityCheckBox = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_CheckBox, "field 'MyCollectionActivityCheckBox'", CheckBox.class);
        target.MyCollectionActivityCheckBoxLin = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_CheckBoxLin, "field 'MyCollectionActivityCheckBoxLin'", LinearLayout.class);
        target.MyCollectionActivityCheckBoxDeleat = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_CheckBoxDeleat, "field 'MyCollectionActivityCheckBoxDeleat'", TextView.class);
        target.MyCollectionActivityCheckBoxLinear = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_CheckBoxLinear, "field 'MyCollectionActivityCheckBoxLinear'", RelativeLayout.class);
        target.MyCollectionActivityNoData = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_NoData, "field 'MyCollectionActivityNoData'", LinearLayout.class);
        target.MyCollectionActivityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.MyCollectionActivity_RelativeLayout, "field 'MyCollectionActivityRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears the field before nulling the views. A second call
        // to unbind then hits the null check and throws instead of silently doing nothing.
        MyCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity stops holding view references after unbind. This
        // list mirrors the constructor one for one, so any new binding must be added in both
        // places.
        target.MyCollectionActivityFinish = null;
        target.MyCollectionActivityAdministrationText = null;
        target.MyCollectionActivityAdministration = null;
        target.MyCollectionActivitySpecialtyTextView = null;
        target.MyCollectionActivitySpecialtyView = null;
        target.MyCollectionActivitySpecialty = null;
        target.MyCollectionActivityBrandTextView = null;
        target.MyCollectionActivityBrandView = null;
        target.MyCollectionActivityBrand = null;
        target.MyCollectionActivityStoreTextView = null;
        target.MyCollectionActivityStoreView = null;
        target.MyCollectionActivityStore = null;
        target.MyCollectionActivityProductTextView = null;
        target.MyCollectionActivityProductView = null;
        target.MyCollectionActivityProduct = null;
        target.MyCollectionActivityRecycler = null;
        target.MyCollectionActivityCheckBox = null;
        target.MyCollectionActivityCheckBoxLin = null;
        target.MyCollectionActivityCheckBoxDeleat = null;
        target.MyCollectionActivityCheckBoxLinear = null;
        target.MyCollectionActivityNoData = null;
        target.MyCollectionActivityRelativeLayout = null;
    }
}
