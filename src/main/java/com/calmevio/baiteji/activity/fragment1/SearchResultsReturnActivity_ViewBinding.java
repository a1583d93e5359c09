/*
 * Connects the views of a SearchResultsReturnActivity layout to fields on that activity, and later
 * disconnects them. The constructor looks up thirty view ids inside a source view, casts each
 * result to the field's declared type and stores it on the target. Unbind sets the same thirty
 * fields back to null and drops the stored target. The activity fields are usable only between
 * construction and unbind, and unbind may run just once per binding.
 */
package com.calmevio.baiteji.activity.fragment1;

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

/**
 * Implements Unbinder so the owner can hold this binding and release all views through one unbind
 * call.
 */
public class SearchResultsReturnActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here as its marker that the
   * views were already released.
   */
  private SearchResultsReturnActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, for
   * example by setContentView. Before that, none of the ids below can be found and the first
   * lookup throws.
   */
  public SearchResultsReturnActivity_ViewBinding(SearchResultsReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so callers can pass a view other than the decor view as long
   * as every id below sits somewhere inside it.
   */
  public SearchResultsReturnActivity_ViewBinding(SearchResultsReturnActivity target,
      View source) {
    // The target is stored before any lookup, so it is already set if a lookup below throws.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the view to the given
    // class. A missing id, or a view of another class, raises IllegalStateException, and the
    // quoted field text names the field in the message. Lookups run top to bottom, so if the
    // eighth id is missing, the first seven fields stay assigned and the rest keep their previous
    // values.
    target.SearchResultsReturnActivityFinish = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_finish, "field 'SearchResultsReturnActivityFinish'", LinearLayout.class);
    target.SearchResultsReturnActivitySearchContent = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_SearchContent, "field 'SearchResultsReturnActivitySearchContent'", LastInputEditText.class);
    target.SearchResultsReturnActivitySearchAddress = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_SearchAddress, "field 'SearchResultsReturnActivitySearchAddress'", ImageView.class);
    target.SearchResultsReturnActivityComprehensiveText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ComprehensiveText, "field 'SearchResultsReturnActivityComprehensiveText'", TextView.class);
    target.SearchResultsReturnActivityComprehensiveImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ComprehensiveImage, "field 'SearchResultsReturnActivityComprehensiveImage'", ImageView.class);
    target.SearchResultsReturnActivityComprehensive = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_Comprehensive, "field 'SearchResultsReturnActivityComprehensive'", LinearLayout.class);
    target.SearchResultsReturnActivityPraiseQuantityText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_PraiseQuantityText, "field 'SearchResultsReturnActivityPraiseQuantityText'", TextView.class);
    target.SearchResultsReturnActivityPraiseQuantityImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_PraiseQuantityImage, "field 'SearchResultsReturnActivityPraiseQuantityImage'", ImageView.class);
    target.SearchResultsReturnActivityPraiseQuantity = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_PraiseQuantity, "field 'SearchResultsReturnActivityPraiseQuantity'", LinearLayout.class);
    target.SearchResultsReturnActivityCollectionVolumeText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_CollectionVolumeText, "field 'SearchResultsReturnActivityCollectionVolumeText'", TextView.class);
    target.SearchResultsReturnActivityCollectionVolumeImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_CollectionVolumeImage, "field 'SearchResultsReturnActivityCollectionVolumeImage'", ImageView.class);
    target.SearchResultsReturnActivityCollectionVolume = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_CollectionVolume, "field 'SearchResultsReturnActivityCollectionVolume'", LinearLayout.class);
    // XRecyclerView comes from an external library, so the layout view with this id must be that
    // class or a subclass, or the cast fails.
    target.SearchResultsReturnActivityXRecyclerView = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_XRecyclerView, "field 'SearchResultsReturnActivityXRecyclerView'", XRecyclerView.class);
    target.SearchResultsReturnActivityNearestLocation = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_NearestLocation, "field 'SearchResultsReturnActivityNearestLocation'", TextView.class);
    target.SearchResultsReturnActivityProvinceExpansionImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceExpansionImage, "field 'SearchResultsReturnActivityProvinceExpansionImage'", ImageView.class);
    target.SearchResultsReturnActivityProvinceExpansion = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceExpansion, "field 'SearchResultsReturnActivityProvinceExpansion'", LinearLayout.class);
    // GridViewForScrollView and LastInputEditText are the app's own view classes, so layout
    // elements with these ids must be instances of those classes.
    target.SearchResultsReturnActivityProvinceGridView = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceGridView, "field 'SearchResultsReturnActivityProvinceGridView'", GridViewForScrollView.class);
    target.SearchResultsReturnActivityUrbanExpansionImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanExpansionImage, "field 'SearchResultsReturnActivityUrbanExpansionImage'", ImageView.class);
    target.SearchResultsReturnActivityUrbanExpansion = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanExpansion, "field 'SearchResultsReturnActivityUrbanExpansion'", LinearLayout.class);
    target.SearchResultsReturnActivityUrbanGridView = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanGridView, "field 'SearchResultsReturnActivityUrbanGridView'", GridViewForScrollView.class);
    target.SearchResultsReturnActivityDrawerLayoutFinish = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_DrawerLayoutFinish, "field 'SearchResultsReturnActivityDrawerLayoutFinish'", LinearLayout.class);
    target.SearchResultsReturnActivityDrawerLayoutDetermine = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_DrawerLayoutDetermine, "field 'SearchResultsReturnActivityDrawerLayoutDetermine'", LinearLayout.class);
    // This is the androidx DrawerLayout named in the imports, so a layout that declares a
    // different DrawerLayout class fails the cast here.
    target.SearchResultsReturnActivityDrawerLayout = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_DrawerLayout, "field 'SearchResultsReturnActivityDrawerLayout'", DrawerLayout.class);
    target.SearchResultsReturnActivityProvinceExpansionText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_ProvinceExpansionText, "field 'SearchResultsReturnActivityProvinceExpansionText'", TextView.class);
    target.SearchResultsReturnActivityUrbanExpansionText = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_UrbanExpansionText, "field 'SearchResultsReturnActivityUrbanExpansionText'", TextView.class);
    target.SearchResultsReturnActivityNoData = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_NoData, "field 'SearchResultsReturnActivityNoData'", LinearLayout.class);
    target.SearchResultsReturnActivityTypesImage = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_TypesImage, "field 'SearchResultsReturnActivityTypesImage'", ImageView.class);
    target.SearchResultsReturnActivityTypesName = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_TypesName, "field 'SearchResultsReturnActivityTypesName'", TextView.class);
    target.SearchResultsReturnActivityTypes = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_Types, "field 'SearchResultsReturnActivityTypes'", LinearLayout.class);
    target.SearchResultsReturnActivitySousuo = Utils.findRequiredViewAsType(source, R.id.SearchResultsReturnActivity_Sousuo, "field 'SearchResultsReturnActivitySousuo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local lets the method clear the stored target first and still null out the
    // activity's views through the local.
    SearchResultsReturnActivity target = this.target;
    // A second unbind finds the field null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means this binding no longer references the
    // activity, even if the binding itself stays reachable.
    this.target = null;

    // Nulling every bound field drops the activity's references to the detached view tree, so that
    // tree can be garbage collected while the activity lives on. Any later access to these fields
    // from the activity gets null.
    target.SearchResultsReturnActivityFinish = null;
    target.SearchResultsReturnActivitySearchContent = null;
    target.SearchResultsReturnActivitySearchAddress = null;
    target.SearchResultsReturnActivityComprehensiveText = null;
    target.SearchResultsReturnActivityComprehensiveImage = null;
    target.SearchResultsReturnActivityComprehensive = null;
    target.SearchResultsReturnActivityPraiseQuantityText = null;
    target.SearchResultsReturnActivityPraiseQuantityImage = null;
    target.SearchResultsReturnActivityPraiseQuantity = null;
    target.SearchResultsReturnActivityCollectionVolumeText = null;
    target.SearchResultsReturnActivityCollectionVolumeImage = null;
    target.SearchResultsReturnActivityCollectionVolume = null;
    target.SearchResultsReturnActivityXRecyclerView = null;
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
    target.SearchResultsReturnActivityProvinceExpansionText = null;
    target.SearchResultsReturnActivityUrbanExpansionText = null;
    target.SearchResultsReturnActivityNoData = null;
    target.SearchResultsReturnActivityTypesImage = null;
    target.SearchResultsReturnActivityTypesName = null;
    target.SearchResultsReturnActivityTypes = null;
    target.SearchResultsReturnActivitySousuo = null;
  }
}
