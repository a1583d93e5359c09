/*
 * Binds the views of an AddressActivity to its fields by resource id and releases them again. The
 * one-argument constructor passes the window's decor view as the root to search. The two-argument
 * constructor looks up each id under that root and assigns the result to the matching field.
 * findRequiredViewAsType also checks the view's class, while findRequiredView returns a plain
 * View. unbind() is valid once after construction; a second call throws.
 */
package com.calmevio.baiteji.activity.fragment1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.GridViewForScrollView;
import com.calmevio.baiteji.view.LastInputEditText;
import com.calmevio.baiteji.view.SideBar;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held only until unbind; null marks bindings that are already cleared.
   */
  private AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error ButterKnife raises when the id is missing or
    // the view has another class.
    target.addressActivityFinish = Utils.findRequiredViewAsType(source, R.id.address_activity_finish, "field 'addressActivityFinish'", LinearLayout.class);
    target.addressActivityEditText = Utils.findRequiredViewAsType(source, R.id.address_activity_EditText, "field 'addressActivityEditText'", LastInputEditText.class);
    target.addressActivityText1 = Utils.findRequiredViewAsType(source, R.id.address_activity_text1, "field 'addressActivityText1'", TextView.class);
    // Bound as a plain View with no type check, like the second underline view below.
    target.addressActivityText1View = Utils.findRequiredView(source, R.id.address_activity_text1_view, "field 'addressActivityText1View'");
    target.addressActivityDomestic = Utils.findRequiredViewAsType(source, R.id.address_activity_domestic, "field 'addressActivityDomestic'", RelativeLayout.class);
    target.addressActivityText2 = Utils.findRequiredViewAsType(source, R.id.address_activity_text2, "field 'addressActivityText2'", TextView.class);
    target.addressActivityText2View = Utils.findRequiredView(source, R.id.address_activity_text2_view, "field 'addressActivityText2View'");
    target.addressActivityInternational = Utils.findRequiredViewAsType(source, R.id.address_activity_International, "field 'addressActivityInternational'", RelativeLayout.class);
    target.addressActivityText3 = Utils.findRequiredViewAsType(source, R.id.address_activity_text3, "field 'addressActivityText3'", TextView.class);
    target.addressActivityLook = Utils.findRequiredViewAsType(source, R.id.address_activity_look, "field 'addressActivityLook'", TextView.class);
    target.addressActivitySwitch = Utils.findRequiredViewAsType(source, R.id.address_activity_switch, "field 'addressActivitySwitch'", LinearLayout.class);
    target.addressActivityHotCity = Utils.findRequiredViewAsType(source, R.id.address_activity_HotCity, "field 'addressActivityHotCity'", GridViewForScrollView.class);
    target.addressActivityUserlist = Utils.findRequiredViewAsType(source, R.id.address_activity_userlist, "field 'addressActivityUserlist'", XRecyclerView.class);
    target.addressActivitySidebar = Utils.findRequiredViewAsType(source, R.id.address_activity_sidebar, "field 'addressActivitySidebar'", SideBar.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null the fields of a target
    // this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the activity is no longer reachable from this binding
    // even if clearing a field below fails.
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are released.
    target.addressActivityFinish = null;
    target.addressActivityEditText = null;
    target.addressActivityText1 = null;
    target.addressActivityText1View = null;
    target.addressActivityDomestic = null;
    target.addressActivityText2 = null;
    target.addressActivityText2View = null;
    target.addressActivityInternational = null;
    target.addressActivityText3 = null;
    target.addressActivityLook = null;
    target.addressActivitySwitch = null;
    target.addressActivityHotCity = null;
    target.addressActivityUserlist = null;
    target.addressActivitySidebar = null;
  }
}
