/*
 * Connects a Fragment1 instance to the views in its inflated layout and later detaches them. The
 * constructor looks up each view by resource id under the given root view and stores it, cast to
 * the expected type, in the matching field of the fragment. unbind then sets those same fields
 * back to null. The binding keeps the fragment until unbind runs, so each instance must be
 * constructed first and unbound at most once.
 */
package com.calmevio.baiteji.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.PullToRefreshView;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind resets this to null, which also marks that the
   * bindings are already cleared.
   */
  private Fragment1 target;

  public Fragment1_ViewBinding(Fragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and the quoted field name appears in that error, so the layout must contain every id below.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.RecommendedSpecialty_GridView = Utils.findRequiredViewAsType(source, R.id.RecommendedSpecialty_GridView, "field 'RecommendedSpecialty_GridView'", GridViewForScrollView.class);
    target.RecommendedSpecialtyLinearLayout = Utils.findRequiredViewAsType(source, R.id.RecommendedSpecialty_LinearLayout, "field 'RecommendedSpecialtyLinearLayout'", LinearLayout.class);
    target.LocalSpecialtyXRecycler = Utils.findRequiredViewAsType(source, R.id.LocalSpecialty_XRecycler, "field 'LocalSpecialtyXRecycler'", RecyclerView.class);
    target.Fragment1AddressText = Utils.findRequiredViewAsType(source, R.id.Fragment1_Address_Text, "field 'Fragment1AddressText'", TextView.class);
    target.Fragment1Address = Utils.findRequiredViewAsType(source, R.id.Fragment1_Address, "field 'Fragment1Address'", LinearLayout.class);
    target.patientedittextFragment1 = Utils.findRequiredViewAsType(source, R.id.patientedittext_fragment1, "field 'patientedittextFragment1'", TextView.class);
    target.Fragment1News = Utils.findRequiredViewAsType(source, R.id.Fragment1_News, "field 'Fragment1News'", ImageView.class);
    target.Fragment1Scan = Utils.findRequiredViewAsType(source, R.id.Fragment1_Scan, "field 'Fragment1Scan'", ImageView.class);
    target.Fragment1SearchLinear = Utils.findRequiredViewAsType(source, R.id.Fragment1_Search_Linear, "field 'Fragment1SearchLinear'", LinearLayout.class);
    target.Fragment1LinearLayout = Utils.findRequiredViewAsType(source, R.id.Fragment1_LinearLayout, "field 'Fragment1LinearLayout'", LinearLayout.class);
    target.fragment1PullToRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment1_PullToRefreshView, "field 'fragment1PullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local before clearing the field so the fragment can still be reached below.
    Fragment1 target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field stops the fragment from holding on to views after unbinding.
    target.banner = null;
    target.RecommendedSpecialty_GridView = null;
    target.RecommendedSpecialtyLinearLayout = null;
    target.LocalSpecialtyXRecycler = null;
    target.Fragment1AddressText = null;
    target.Fragment1Address = null;
    target.patientedittextFragment1 = null;
    target.Fragment1News = null;
    target.Fragment1Scan = null;
    target.Fragment1SearchLinear = null;
    target.Fragment1LinearLayout = null;
    target.fragment1PullToRefreshView = null;
  }
}
