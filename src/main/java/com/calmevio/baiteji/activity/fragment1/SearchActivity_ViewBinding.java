/*
 * Connects a SearchActivity to its layout's views. The constructor finds each bound id under a
 * root view and assigns it to the matching field, failing at once if a view is missing or of
 * another class. unbind() sets those fields to null, once. The one-argument form searches from the
 * window's decor view, so the content view must already be set.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.SearchFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(). The null value is how a repeated unbind is detected.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The class expected for each lookup matches the field type, including LastInputEditText and
    // SearchFlowLayout. A layout that changes one of these views to another class fails here, with
    // the quoted field name in the message.
    target.searchShippactivityEdittext = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_edittext, "field 'searchShippactivityEdittext'", LastInputEditText.class);
    target.searchShippactivitySousuo = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_sousuo, "field 'searchShippactivitySousuo'", TextView.class);
    target.searchShippactivityXreccler = Utils.findRequiredViewAsType(source, R.id.searchShippactivity_xreccler, "field 'searchShippactivityXreccler'", XRecyclerView.class);
    target.searchShippactivityZjsousuo = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_zjsousuo, "field 'searchShippactivityZjsousuo'", SearchFlowLayout.class);
    target.searchShippactivitySousuofx = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_sousuofx, "field 'searchShippactivitySousuofx'", SearchFlowLayout.class);
    target.searchShippactivityLinear = Utils.findRequiredViewAsType(source, R.id.searchShippactivity_linear, "field 'searchShippactivityLinear'", LinearLayout.class);
    target.searchShippactivityDelete = Utils.findRequiredViewAsType(source, R.id.search_shippactivity_delete, "field 'searchShippactivityDelete'", ImageView.class);
    target.SearchActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.SearchActivity_LinearLayout, "field 'SearchActivityLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that uses them must run before
    // unbinding.
    target.searchShippactivityEdittext = null;
    target.searchShippactivitySousuo = null;
    target.searchShippactivityXreccler = null;
    target.searchShippactivityZjsousuo = null;
    target.searchShippactivitySousuofx = null;
    target.searchShippactivityLinear = null;
    target.searchShippactivityDelete = null;
    target.SearchActivityLinearLayout = null;
  }
}
