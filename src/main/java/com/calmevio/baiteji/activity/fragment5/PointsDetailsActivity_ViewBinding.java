/*
 * Connects four views of the points-details layout to the activity's fields and releases them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. The two-argument constructor searches whatever root view it is given. Each
 * lookup must succeed for construction to finish, and unbind may run only once.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;

public class PointsDetailsActivity_ViewBinding implements Unbinder {
  private PointsDetailsActivity target;

  public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.PointsDetailsActivityFinish = Utils
        .findRequiredViewAsType(source, R.id.PointsDetailsActivity_Finish, "field 'PointsDetailsActivityFinish'", LinearLayout.class);
    target.PointsDetailsActivityRecycler = Utils
        .findRequiredViewAsType(source, R.id.PointsDetailsActivity_Recycler, "field 'PointsDetailsActivityRecycler'", XRecyclerView.class);
    target.PointsDetailsActivityNoData = Utils
        .findRequiredViewAsType(source, R.id.PointsDetailsActivity_NoData, "field 'PointsDetailsActivityNoData'", LinearLayout.class);
    target.PointsDetailsActivityPointsText = Utils
        .findRequiredViewAsType(source, R.id.PointsDetailsActivity_PointsText, "field 'PointsDetailsActivityPointsText'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PointsDetailsActivityFinish = null;
    target.PointsDetailsActivityRecycler = null;
    target.PointsDetailsActivityNoData = null;
    target.PointsDetailsActivityPointsText = null;
  }
}
