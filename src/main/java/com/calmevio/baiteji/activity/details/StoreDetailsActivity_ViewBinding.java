/*
 * Binds each view field of StoreDetailsActivity to the view with the matching R.id and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * search root and hands off to the two-argument constructor, which stores the activity and assigns
 * all 22 fields through ButterKnife's Utils. unbind may run once: it drops the stored activity and
 * nulls each of the 22 fields. The activity's layout must be set before binding, or the required
 * lookups throw.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.calmevio.baiteji.R;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

/**
 * Keeps only the activity reference; one instance binds and unbinds one activity.
 */
public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null as its already-cleared marker.
   */
  private StoreDetailsActivity target;

  /**
   * The decor view holds the content view, so this works only after setContentView has put every
   * listed id in the window.
   */
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works if all 22 ids sit under it; the activity is stored before the lookups so
   * unbind can reach it.
   */
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes ButterKnife throw
    // IllegalStateException naming the quoted field, and that stops the constructor with the later
    // fields left unassigned.
    target.StoreDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_Finish, "field 'StoreDetailsActivityFinish'", LinearLayout.class);
    target.StoreDetailsActivityBanner = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_Banner, "field 'StoreDetailsActivityBanner'", XBanner.class);
    target.StoreDetailsActivitySpecialtyName = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_specialtyName, "field 'StoreDetailsActivitySpecialtyName'", TextView.class);
    target.StoreDetailsActivityAddressName = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_AddressName, "field 'StoreDetailsActivityAddressName'", TextView.class);
    target.StoreDetailsActivityGiveTheThumbsUpImage = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_giveTheThumbsUpImage, "field 'StoreDetailsActivityGiveTheThumbsUpImage'", ImageView.class);
    target.StoreDetailsActivityGiveTheThumbsUp = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_giveTheThumbsUp, "field 'StoreDetailsActivityGiveTheThumbsUp'", LinearLayout.class);
    target.StoreDetailsActivityCollectionImage = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_CollectionImage, "field 'StoreDetailsActivityCollectionImage'", ImageView.class);
    target.StoreDetailsActivityCollection = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_Collection, "field 'StoreDetailsActivityCollection'", LinearLayout.class);
    target.StoreDetailsActivityItsProductsRecycler = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_ItsProductsRecycler, "field 'StoreDetailsActivityItsProductsRecycler'", RecyclerView.class);
    target.StoreDetailsActivityWebBiew = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_WebBiew, "field 'StoreDetailsActivityWebBiew'", TextView.class);
    target.StoreDetailsActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_LinearLayout, "field 'StoreDetailsActivityLinearLayout'", LinearLayout.class);
    target.StoreDetailsActivityProductList = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_ProductList, "field 'StoreDetailsActivityProductList'", LinearLayout.class);
    target.StoreDetailsActivityCommentsClickqb = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_Comments_Clickqb, "field 'StoreDetailsActivityCommentsClickqb'", TextView.class);
    target.StoreDetailsActivityCommentatorImage = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_CommentatorImage, "field 'StoreDetailsActivityCommentatorImage'", ImageView.class);
    target.StoreDetailsActivityCommentatorName = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_CommentatorName, "field 'StoreDetailsActivityCommentatorName'", TextView.class);
    target.StoreDetailsActivityCommentatorTime = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_CommentatorTime, "field 'StoreDetailsActivityCommentatorTime'", TextView.class);
    // The rating bar comes from the XLHRatingBar library, so the layout must declare that class
    // under this id.
    target.StoreDetailsActivityXLHRatingBar = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_XLHRatingBar, "field 'StoreDetailsActivityXLHRatingBar'", XLHRatingBar.class);
    // Cast to RelativeLayout, so this id must be a RelativeLayout or a subclass in the layout,
    // whatever the field's name says.
    target.StoreDetailsActivityCommentatorLinearLayout = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_CommentatorLinearLayout, "field 'StoreDetailsActivityCommentatorLinearLayout'", RelativeLayout.class);
    target.StoreDetailsActivityCommentatorContent = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_CommentatorContent, "field 'StoreDetailsActivityCommentatorContent'", TextView.class);
    target.StoreDetailsActivityXLHRatingBarTextView = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_XLHRatingBarTextView, "field 'StoreDetailsActivityXLHRatingBarTextView'", TextView.class);
    target.StoreDetailsActivityEvaluate = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_Evaluate, "field 'StoreDetailsActivityEvaluate'", TextView.class);
    // Views are only assigned here; click handling and data loading are not wired up by this
    // binding.
    target.StoreDetailsActivityEvaluateLinearLayout = Utils.findRequiredViewAsType(source, R.id.StoreDetailsActivity_EvaluateLinearLayout, "field 'StoreDetailsActivityEvaluateLinearLayout'", LinearLayout.class);
  }

  /**
   * Meant to be called once, when the activity's views are no longer needed.
   */
  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked spent and no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled in the same order, so code that runs after
    // unbind must not read these views.
    target.StoreDetailsActivityFinish = null;
    target.StoreDetailsActivityBanner = null;
    target.StoreDetailsActivitySpecialtyName = null;
    target.StoreDetailsActivityAddressName = null;
    target.StoreDetailsActivityGiveTheThumbsUpImage = null;
    target.StoreDetailsActivityGiveTheThumbsUp = null;
    target.StoreDetailsActivityCollectionImage = null;
    target.StoreDetailsActivityCollection = null;
    target.StoreDetailsActivityItsProductsRecycler = null;
    target.StoreDetailsActivityWebBiew = null;
    target.StoreDetailsActivityLinearLayout = null;
    target.StoreDetailsActivityProductList = null;
    target.StoreDetailsActivityCommentsClickqb = null;
    target.StoreDetailsActivityCommentatorImage = null;
    target.StoreDetailsActivityCommentatorName = null;
    target.StoreDetailsActivityCommentatorTime = null;
    target.StoreDetailsActivityXLHRatingBar = null;
    target.StoreDetailsActivityCommentatorLinearLayout = null;
    target.StoreDetailsActivityCommentatorContent = null;
    target.StoreDetailsActivityXLHRatingBarTextView = null;
    target.StoreDetailsActivityEvaluate = null;
    target.StoreDetailsActivityEvaluateLinearLayout = null;
  }
}
