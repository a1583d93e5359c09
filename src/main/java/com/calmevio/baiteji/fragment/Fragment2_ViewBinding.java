/*
 * Connects ten views from a Fragment2 layout to fields of a Fragment2, and later clears them. The
 * constructor looks up each id inside the given source view, casts the view to the declared widget
 * type and stores it on the target. unbind can then run once: it drops the target reference and
 * sets each of those ten fields back to null.
 */
package com.calmevio.baiteji.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.MyListView;
import com.calmevio.baiteji.view.PullToRefreshView;

public class Fragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private Fragment2 target;

  public Fragment2_ViewBinding(Fragment2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is not under
    // source or the view is not of the given class. For example, a layout without
    // R.id.fragment2_NoData fails on the last lookup, after the first nine fields are already set.
    target.Fragment2AddressText = Utils.findRequiredViewAsType(source, R.id.Fragment2_Address_Text, "field 'Fragment2AddressText'", TextView.class);
    target.Fragment2Address = Utils.findRequiredViewAsType(source, R.id.Fragment2_Address, "field 'Fragment2Address'", LinearLayout.class);
    target.patientedittextFragment2 = Utils.findRequiredViewAsType(source, R.id.patientedittext_fragment2, "field 'patientedittextFragment2'", TextView.class);
    target.Fragment2SearchLinear = Utils.findRequiredViewAsType(source, R.id.Fragment2_Search_Linear, "field 'Fragment2SearchLinear'", LinearLayout.class);
    target.Fragment2TasteClassification = Utils.findRequiredViewAsType(source, R.id.Fragment2_TasteClassification, "field 'Fragment2TasteClassification'", RecyclerView.class);
    target.fragment2Menu = Utils.findRequiredViewAsType(source, R.id.fragment2_menu, "field 'fragment2Menu'", ListView.class);
    // MyListView and PullToRefreshView are cast from whatever view carries each id, so the layout
    // must use those classes or subclasses of them.
    target.fragment2Home = Utils.findRequiredViewAsType(source, R.id.fragment2_home, "field 'fragment2Home'", MyListView.class);
    target.fragment2PullToRefreshView = Utils.findRequiredViewAsType(source, R.id.fragment2_PullToRefreshView, "field 'fragment2PullToRefreshView'", PullToRefreshView.class);
    target.Fragment2LinearLayout = Utils.findRequiredViewAsType(source, R.id.Fragment2_LinearLayout, "field 'Fragment2LinearLayout'", LinearLayout.class);
    target.fragment2NoData = Utils.findRequiredViewAsType(source, R.id.fragment2_NoData, "field 'fragment2NoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before touching the fields means a repeated call hits the check above
    // and throws instead of running twice.
    Fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so it no longer keeps the view hierarchy
    // reachable, and any later use of these fields throws NullPointerException.
    target.Fragment2AddressText = null;
    target.Fragment2Address = null;
    target.patientedittextFragment2 = null;
    target.Fragment2SearchLinear = null;
    target.Fragment2TasteClassification = null;
    target.fragment2Menu = null;
    target.fragment2Home = null;
    target.fragment2PullToRefreshView = null;
    target.Fragment2LinearLayout = null;
    target.fragment2NoData = null;
  }
}
