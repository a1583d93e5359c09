/*
 * Binds the views of FriendsListActivity's layout onto its fields and releases them, following the
 * ButterKnife pattern. The constructor resolves each id to a view of the declared type, and unbind
 * clears the same fields exactly once.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class FriendsListActivity_ViewBinding implements Unbinder {
  private FriendsListActivity target;

  public FriendsListActivity_ViewBinding(FriendsListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsListActivity_ViewBinding(FriendsListActivity target, View source) {
    // Any missing id or mistyped view makes findRequiredViewAsType throw IllegalStateException
    // naming the quoted field.
    this.target = target;

    target.FriendsListActivityFinish = Utils.findRequiredViewAsType(source, R.id.FriendsListActivity_Finish, "field 'FriendsListActivityFinish'", LinearLayout.class);
    target.FriendsListActivityInvitedFriendsTextView = Utils.findRequiredViewAsType(source, R.id.FriendsListActivity_InvitedFriendsTextView, "field 'FriendsListActivityInvitedFriendsTextView'", TextView.class);
    target.FriendsListActivityPointsReceivedTextView = Utils.findRequiredViewAsType(source, R.id.FriendsListActivity_PointsReceivedTextView, "field 'FriendsListActivityPointsReceivedTextView'", TextView.class);
    target.FriendsListActivityRecyclerView = Utils.findRequiredViewAsType(source, R.id.FriendsListActivity_RecyclerView, "field 'FriendsListActivityRecyclerView'", RecyclerView.class);
    target.FriendsListActivityNoData = Utils.findRequiredViewAsType(source, R.id.FriendsListActivity_NoData, "field 'FriendsListActivityNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendsListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FriendsListActivityFinish = null;
    target.FriendsListActivityInvitedFriendsTextView = null;
    target.FriendsListActivityPointsReceivedTextView = null;
    target.FriendsListActivityRecyclerView = null;
    target.FriendsListActivityNoData = null;
  }
}
