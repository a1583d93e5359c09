/*
 * Binds twenty-six views found under one source view to fields of a Fragment4, then clears them on
 * request. The views include a LastInputEditText, three groups that each pair a LinearLayout with
 * a TextView and an ImageView, an XRecyclerView, a LinearLayout shown by name as the empty state,
 * and a DrawerLayout. Also bound are two GridViewForScrollView sections, each with its own
 * LinearLayout, ImageView and TextView. Every one of these, the drawer and its contents included,
 * must be reachable from the same source view. The constructor fills the fields in a fixed order,
 * and unbind, allowed once, nulls exactly the same set.
 */
package com.calmevio.baiteji.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.LastInputEditText;

public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Refers to the bound fragment until unbind. A null value here marks the bindings as already
   * cleared.
   */
  private Fragment4 target;

  /**
   * Each lookup searches the whole tree under source by id. So the DrawerLayout, bound after the
   * views inside it, does not need to be found first.
   */
  public Fragment4_ViewBinding(Fragment4 target, View source) {
    this.target = target;

    // A missing id, or a view whose class is neither LastInputEditText nor a subclass of it, makes
    // this call throw IllegalStateException quoting the field name. The exception leaves the
    // constructor and later fields stay unset.
    target.Fragment4Edittext = Utils.findRequiredViewAsType(source, R.id.Fragment4_edittext, "field 'Fragment4Edittext'", LastInputEditText.class);
    target.Fragment4Screen = Utils.findRequiredViewAsType(source, R.id.Fragment4_Screen, "field 'Fragment4Screen'", ImageView.class);
    target.fragment4ComprehensiveText = Utils.findRequiredViewAsType(source, R.id.fragment4_ComprehensiveText, "field 'fragment4ComprehensiveText'", TextView.class);
    target.fragment4ComprehensiveImage = Utils.findRequiredViewAsType(source, R.id.fragment4_ComprehensiveImage, "field 'fragment4ComprehensiveImage'", ImageView.class);
    target.fragment4Comprehensive = Utils.findRequiredViewAsType(source, R.id.fragment4_Comprehensive, "field 'fragment4Comprehensive'", LinearLayout.class);
    target.fragment4PraiseQuantityText = Utils.findRequiredViewAsType(source, R.id.fragment4_PraiseQuantityText, "field 'fragment4PraiseQuantityText'", TextView.class);
    target.fragment4PraiseQuantityImage = Utils.findRequiredViewAsType(source, R.id.fragment4_PraiseQuantityImage, "field 'fragment4PraiseQuantityImage'", ImageView.class);
    target.fragment4PraiseQuantity = Utils.findRequiredViewAsType(source, R.id.fragment4_PraiseQuantity, "field 'fragment4PraiseQuantity'", LinearLayout.class);
    target.fragment4CollectionVolumeText = Utils.findRequiredViewAsType(source, R.id.fragment4_CollectionVolumeText, "field 'fragment4CollectionVolumeText'", TextView.class);
    target.fragment4CollectionVolumeImage = Utils.findRequiredViewAsType(source, R.id.fragment4_CollectionVolumeImage, "field 'fragment4CollectionVolumeImage'", ImageView.class);
    target.fragment4CollectionVolume = Utils.findRequiredViewAsType(source, R.id.fragment4_CollectionVolume, "field 'fragment4CollectionVolume'", LinearLayout.class);
    // XRecyclerView comes from an outside library. The layout must declare this id as that class
    // or a subclass, or the cast inside findRequiredViewAsType fails.
    target.fragment4XRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment4_XRecyclerView, "field 'fragment4XRecyclerView'", XRecyclerView.class);
    target.SearchResultsReturnActivityNearestLocation = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_NearestLocation, "field 'SearchResultsReturnActivityNearestLocation'", TextView.class);
    target.SearchResultsReturnActivityProvinceExpansionImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceExpansionImage, "field 'SearchResultsReturnActivityProvinceExpansionImage'", ImageView.class);
    target.SearchResultsReturnActivityProvinceExpansion = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceExpansion, "field 'SearchResultsReturnActivityProvinceExpansion'", LinearLayout.class);
    // The province and urban grid views, like the other widgets, are stored only as references. No
    // adapter or listener is attached in this class.
    target.SearchResultsReturnActivityProvinceGridView = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceGridView, "field 'SearchResultsReturnActivityProvinceGridView'", GridViewForScrollView.class);
    target.SearchResultsReturnActivityUrbanExpansionImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanExpansionImage, "field 'SearchResultsReturnActivityUrbanExpansionImage'", ImageView.class);
    target.SearchResultsReturnActivityUrbanExpansion = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanExpansion, "field 'SearchResultsReturnActivityUrbanExpansion'", LinearLayout.class);
    target.SearchResultsReturnActivityUrbanGridView = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanGridView, "field 'SearchResultsReturnActivityUrbanGridView'", GridViewForScrollView.class);
    target.SearchResultsReturnActivityDrawerLayoutFinish = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_DrawerLayoutFinish, "field 'SearchResultsReturnActivityDrawerLayoutFinish'", LinearLayout.class);
    target.SearchResultsReturnActivityDrawerLayoutDetermine = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_DrawerLayoutDetermine, "field 'SearchResultsReturnActivityDrawerLayoutDetermine'", LinearLayout.class);
    target.SearchResultsReturnActivityDrawerLayout = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_DrawerLayout, "field 'SearchResultsReturnActivityDrawerLayout'", DrawerLayout.class);
    // Ordering matters only on failure. If this id is absent, twenty-two fields are already
    // assigned when the exception is thrown, while this field and the three after it remain unset.
    target.Fragment4Sousuo = Utils.findRequiredViewAsType(source, R.id.Fragment4_Sousuo, "field 'Fragment4Sousuo'", TextView.class);
    target.SearchResultsReturnActivityProvinceExpansionText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceExpansionText, "field 'SearchResultsReturnActivityProvinceExpansionText'", TextView.class);
    target.SearchResultsReturnActivityUrbanExpansionText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanExpansionText, "field 'SearchResultsReturnActivityUrbanExpansionText'", TextView.class);
    target.fragment4NoData = Utils.findRequiredViewAsType(source, R.id.fragment4_NoData, "field 'fragment4NoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method keep working on the fragment after the shared reference
    // is cleared.
    Fragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means a second unbind throws at the check above rather than
    // repeating the clear.
    this.target = null;

    // Each field assigned in the constructor is reset here. A field added above but missed here
    // would keep its view alive after unbinding.
    target.Fragment4Edittext = null;
    target.Fragment4Screen = null;
    target.fragment4ComprehensiveText = null;
    target.fragment4ComprehensiveImage = null;
    target.fragment4Comprehensive = null;
    target.fragment4PraiseQuantityText = null;
    target.fragment4PraiseQuantityImage = null;
    target.fragment4PraiseQuantity = null;
    target.fragment4CollectionVolumeText = null;
    target.fragment4CollectionVolumeImage = null;
    target.fragment4CollectionVolume = null;
    target.fragment4XRecyclerView = null;
    target.SearchResultsReturnActivityNearestLocation = null;
    target.SearchResultsReturnActivityProvinceExpansionImage = null;
    target.SearchResultsReturnActivityProvinceExpansion = null;
    target.SearchResultsReturnActivityProvinceGridView = null;
    target.SearchResultsReturnActivityUrbanExpansionImage = null;
    target.SearchResultsReturnActivityUrbanExpansion = null;
    target.SearchResultsReturnActivityUrbanGridView = null;
    target.SearchResultsReturnActivityDrawerLayoutFinish = null;
    target.SearchResultsReturnActivityDrawerLayoutDetermine = null;
    target.SearchResultsReturnActivityDrawerLayout = null;
    target.Fragment4Sousuo = null;
    target.SearchResultsReturnActivityProvinceExpansionText = null;
    target.SearchResultsReturnActivityUrbanExpansionText = null;
    target.fragment4NoData = null;
  }
}
