/*
 * Looks up the comment-detail screen's views by resource ID and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor picks the
 * activity's whole window as the search root and hands off to the two-argument constructor, which
 * does every lookup. After unbind the binding holds no activity, and a second unbind throws.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.LastInputEditText;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CommentDetailsActivity target;

  /**
   * The decor view is the root of the whole window, so the content layout must already be set or
   * the required lookups below find nothing and throw.
   */
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws IllegalStateException when
   * the ID is absent under source or the view is not of the given class; the quoted string names
   * the field in that message. Assignments run one at a time, so a failure partway leaves the
   * earlier fields set.
   */
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target, View source) {
    this.target = target;

    target.CommentDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_finish, "field 'CommentDetailsActivityFinish'", LinearLayout.class);
    target.CommentDetailsActivityCommentatorImage = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_CommentatorImage, "field 'CommentDetailsActivityCommentatorImage'", ImageView.class);
    target.CommentDetailsActivityCommentatorName = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_CommentatorName, "field 'CommentDetailsActivityCommentatorName'", TextView.class);
    target.CommentDetailsActivityCommentatorTime = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_CommentatorTime, "field 'CommentDetailsActivityCommentatorTime'", TextView.class);
    target.CommentDetailsActivityCommentatorContent = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_CommentatorContent, "field 'CommentDetailsActivityCommentatorContent'", TextView.class);
    target.CommentDetailsActivityXRecyclerView = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_XRecyclerView, "field 'CommentDetailsActivityXRecyclerView'", XRecyclerView.class);
    target.CommentDetailsActivityLastInputEditText = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_LastInputEditText, "field 'CommentDetailsActivityLastInputEditText'", LastInputEditText.class);
    target.CommentDetailsActivityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_RelativeLayout, "field 'CommentDetailsActivityRelativeLayout'", RelativeLayout.class);
    target.CommentDetailsActivityInputComplete = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_InputComplete, "field 'CommentDetailsActivityInputComplete'", TextView.class);
    target.CommentDetailsActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_LinearLayout, "field 'CommentDetailsActivityLinearLayout'", LinearLayout.class);
    target.CommentDetailsActivityXLHRatingBar = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_XLHRatingBar, "field 'CommentDetailsActivityXLHRatingBar'", XLHRatingBar.class);
    target.CommentDetailsActivityXLHRatingBarTextView = Utils.findRequiredViewAsType(source, R.id.CommentDetailsActivity_XLHRatingBarTextView, "field 'CommentDetailsActivityXLHRatingBarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the nulling below still reaches the
    // activity while any later unbind sees null and throws.
    CommentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected even if the activity object outlives its
    // layout. Activity code that reads these fields afterwards gets null.
    target.CommentDetailsActivityFinish = null;
    target.CommentDetailsActivityCommentatorImage = null;
    target.CommentDetailsActivityCommentatorName = null;
    target.CommentDetailsActivityCommentatorTime = null;
    target.CommentDetailsActivityCommentatorContent = null;
    target.CommentDetailsActivityXRecyclerView = null;
    target.CommentDetailsActivityLastInputEditText = null;
    target.CommentDetailsActivityRelativeLayout = null;
    target.CommentDetailsActivityInputComplete = null;
    target.CommentDetailsActivityLinearLayout = null;
    target.CommentDetailsActivityXLHRatingBar = null;
    target.CommentDetailsActivityXLHRatingBarTextView = null;
  }
}
