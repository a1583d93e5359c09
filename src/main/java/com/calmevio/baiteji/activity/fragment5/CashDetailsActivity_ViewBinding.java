/*
 * Connects the cash-details screen's back button, record list and empty-state view to
 * CashDetailsActivity's fields, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, so the content layout must be set first. Every lookup is
 * required and throws when its view is missing or of another type.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;

public class CashDetailsActivity_ViewBinding implements Unbinder {
  private CashDetailsActivity target;

  @UiThread
  public CashDetailsActivity_ViewBinding(CashDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDetailsActivity_ViewBinding(CashDetailsActivity target, View source) {
    this.target = target;

    target.CashDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.CashDetailsActivity_Finish, "field 'CashDetailsActivityFinish'", LinearLayout.class);
    // The layout must use an XRecyclerView for this id, because the activity calls its loading
    // listener and completion methods.
    target.CashDetailsActivityRecycler = Utils.findRequiredViewAsType(source, R.id.CashDetailsActivity_Recycler, "field 'CashDetailsActivityRecycler'", XRecyclerView.class);
    target.CashDetailsActivityNoData = Utils.findRequiredViewAsType(source, R.id.CashDetailsActivity_NoData, "field 'CashDetailsActivityNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CashDetailsActivityFinish = null;
    target.CashDetailsActivityRecycler = null;
    target.CashDetailsActivityNoData = null;
  }
}
