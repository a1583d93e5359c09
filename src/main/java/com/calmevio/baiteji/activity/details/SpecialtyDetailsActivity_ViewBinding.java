/*
 * Binds each view field of SpecialtyDetailsActivity to the view with the matching R.id in a view
 * tree, and clears those fields again on unbind. The one-argument constructor picks the window's
 * decor view as that tree and hands off to the two-argument constructor, which stores the activity
 * and assigns all 35 fields one by one through ButterKnife's Utils. unbind may run once: it drops
 * the stored activity and sets each of the 35 fields back to null. The binding has to be built
 * after the activity's layout is in place, or the required lookups fail.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.calmevio.baiteji.R;

/**
 * Holds only the activity reference, so one instance serves one bind and one unbind of one
 * activity.
 */
public class SpecialtyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private SpecialtyDetailsActivity target;

  /**
   * Searching the decor view covers the whole window, content view included, so this form only
   * works once setContentView has put every listed id on screen.
   */
  public SpecialtyDetailsActivity_ViewBinding(SpecialtyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all 35 ids, such as a separately inflated layout;
   * the activity is stored first so unbind can reach it later.
   */
  public SpecialtyDetailsActivity_ViewBinding(SpecialtyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class; if the
    // view is absent or of another type, ButterKnife throws IllegalStateException, and the quoted
    // "field '…'" text only names the field in that message.
    target.SpecialtyDetailsActivityCreatorImage = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_creatorImage, "field 'SpecialtyDetailsActivityCreatorImage'", ImageView.class);
    target.SpecialtyDetailsActivityCreatorName = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_creatorName, "field 'SpecialtyDetailsActivityCreatorName'", TextView.class);
    target.SpecialtyDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Finish, "field 'SpecialtyDetailsActivityFinish'", LinearLayout.class);
    target.SpecialtyDetailsActivityJoinType = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_joinType, "field 'SpecialtyDetailsActivityJoinType'", TextView.class);
    // The three join images are bound as separate fields, so the layout must hold all three ids
    // even when fewer are shown.
    target.SpecialtyDetailsActivityJoinImage1 = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_joinImage1, "field 'SpecialtyDetailsActivityJoinImage1'", ImageView.class);
    target.SpecialtyDetailsActivityJoinImage2 = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_joinImage2, "field 'SpecialtyDetailsActivityJoinImage2'", ImageView.class);
    target.SpecialtyDetailsActivityJoinImage3 = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_joinImage3, "field 'SpecialtyDetailsActivityJoinImage3'", ImageView.class);
    // The cast to XBanner means this id must be declared as that class (or a subclass) in the
    // layout, not as a plain view group.
    target.SpecialtyDetailsActivityBanner = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Banner, "field 'SpecialtyDetailsActivityBanner'", XBanner.class);
    target.SpecialtyDetailsActivitySpecialtyName = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_specialtyName, "field 'SpecialtyDetailsActivitySpecialtyName'", TextView.class);
    target.SpecialtyDetailsActivityCategoryName = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_categoryName, "field 'SpecialtyDetailsActivityCategoryName'", TextView.class);
    target.SpecialtyDetailsActivityAreaName = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_areaName, "field 'SpecialtyDetailsActivityAreaName'", TextView.class);
    // Each toggle comes as a pair: the clickable LinearLayout and the ImageView inside it, bound
    // under separate ids so one can carry the click and the other the icon.
    target.SpecialtyDetailsActivityGiveTheThumbsUpImage = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_giveTheThumbsUpImage, "field 'SpecialtyDetailsActivityGiveTheThumbsUpImage'", ImageView.class);
    target.SpecialtyDetailsActivityGiveTheThumbsUp = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_giveTheThumbsUp, "field 'SpecialtyDetailsActivityGiveTheThumbsUp'", LinearLayout.class);
    target.SpecialtyDetailsActivityCollectionImage = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_CollectionImage, "field 'SpecialtyDetailsActivityCollectionImage'", ImageView.class);
    target.SpecialtyDetailsActivityCollection = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Collection, "field 'SpecialtyDetailsActivityCollection'", LinearLayout.class);
    target.SpecialtyDetailsActivityDetail = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Detail, "field 'SpecialtyDetailsActivityDetail'", TextView.class);
    target.SpecialtyDetailsActivityCulture = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Culture, "field 'SpecialtyDetailsActivityCulture'", TextView.class);
    target.SpecialtyDetailsActivityCultureqb = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Cultureqb, "field 'SpecialtyDetailsActivityCultureqb'", TextView.class);
    target.SpecialtyDetailsActivityCultureClickqb = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Culture_Clickqb, "field 'SpecialtyDetailsActivityCultureClickqb'", TextView.class);
    target.SpecialtyDetailsActivityCulturePutAway = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Culture_putAway, "field 'SpecialtyDetailsActivityCulturePutAway'", ImageView.class);
    target.SpecialtyDetailsActivityComments = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Comments, "field 'SpecialtyDetailsActivityComments'", TextView.class);
    target.SpecialtyDetailsActivityCommentsClickqb = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Comments_Clickqb, "field 'SpecialtyDetailsActivityCommentsClickqb'", TextView.class);
    target.SpecialtyDetailsActivityCommentatorImage = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_CommentatorImage, "field 'SpecialtyDetailsActivityCommentatorImage'", ImageView.class);
    target.SpecialtyDetailsActivityCommentatorName = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_CommentatorName, "field 'SpecialtyDetailsActivityCommentatorName'", TextView.class);
    target.SpecialtyDetailsActivityCommentatorTime = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_CommentatorTime, "field 'SpecialtyDetailsActivityCommentatorTime'", TextView.class);
    target.SpecialtyDetailsActivityCommentatorContent = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_CommentatorContent, "field 'SpecialtyDetailsActivityCommentatorContent'", TextView.class);
    // Only the RecyclerView objects are assigned here; no adapter, layout manager or listener is
    // attached by this binding.
    target.SpecialtyDetailsActivityAssociatedBrandRecycler = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_AssociatedBrandRecycler, "field 'SpecialtyDetailsActivityAssociatedBrandRecycler'", RecyclerView.class);
    target.SpecialtyDetailsActivityAssociatedStoresRecycler = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_AssociatedStoresRecycler, "field 'SpecialtyDetailsActivityAssociatedStoresRecycler'", RecyclerView.class);
    // This id is cast to TextView, so the layout must declare a TextView or subclass under it.
    target.SpecialtyDetailsActivityWebBiew = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_WebBiew, "field 'SpecialtyDetailsActivityWebBiew'", TextView.class);
    target.SpecialtyDetailsActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_LinearLayout, "field 'SpecialtyDetailsActivityLinearLayout'", LinearLayout.class);
    target.SpecialtyDetailsActivityEvaluateLinearLayout = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_EvaluateLinearLayout, "field 'SpecialtyDetailsActivityEvaluateLinearLayout'", LinearLayout.class);
    target.SpecialtyDetailsActivityCommentatorLinearLayout = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_CommentatorLinearLayout, "field 'SpecialtyDetailsActivityCommentatorLinearLayout'", LinearLayout.class);
    target.SpecialtyDetailsActivityAssociatedBrandLinearLayout = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_AssociatedBrandLinearLayout, "field 'SpecialtyDetailsActivityAssociatedBrandLinearLayout'", LinearLayout.class);
    target.SpecialtyDetailsActivityAssociatedStoresLinearLayout = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_AssociatedStoresLinearLayout, "field 'SpecialtyDetailsActivityAssociatedStoresLinearLayout'", LinearLayout.class);
    // Lookups run in order, so a failure at any line aborts the constructor with the earlier
    // fields already set and the later ones still at their old values.
    target.SpecialtyDetailsActivityShare = Utils.findRequiredViewAsType(source, R.id.SpecialtyDetailsActivity_Share, "field 'SpecialtyDetailsActivityShare'", LinearLayout.class);
  }

  /**
   * Part of ButterKnife's Unbinder contract; the activity is expected to call it once, when its
   * views are no longer needed.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are touched.
    SpecialtyDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must keep to exactly one unbind
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks the binding spent and drops this object's hold on the activity.
    this.target = null;

    // From here each field set in the constructor is nulled in the same order; any activity code
    // running afterwards, such as a late callback, will see null in these fields.
    target.SpecialtyDetailsActivityCreatorImage = null;
    target.SpecialtyDetailsActivityCreatorName = null;
    target.SpecialtyDetailsActivityFinish = null;
    target.SpecialtyDetailsActivityJoinType = null;
    target.SpecialtyDetailsActivityJoinImage1 = null;
    target.SpecialtyDetailsActivityJoinImage2 = null;
    target.SpecialtyDetailsActivityJoinImage3 = null;
    target.SpecialtyDetailsActivityBanner = null;
    target.SpecialtyDetailsActivitySpecialtyName = null;
    target.SpecialtyDetailsActivityCategoryName = null;
    target.SpecialtyDetailsActivityAreaName = null;
    target.SpecialtyDetailsActivityGiveTheThumbsUpImage = null;
    target.SpecialtyDetailsActivityGiveTheThumbsUp = null;
    target.SpecialtyDetailsActivityCollectionImage = null;
    target.SpecialtyDetailsActivityCollection = null;
    target.SpecialtyDetailsActivityDetail = null;
    target.SpecialtyDetailsActivityCulture = null;
    target.SpecialtyDetailsActivityCultureqb = null;
    target.SpecialtyDetailsActivityCultureClickqb = null;
    target.SpecialtyDetailsActivityCulturePutAway = null;
    target.SpecialtyDetailsActivityComments = null;
    target.SpecialtyDetailsActivityCommentsClickqb = null;
    target.SpecialtyDetailsActivityCommentatorImage = null;
    target.SpecialtyDetailsActivityCommentatorName = null;
    target.SpecialtyDetailsActivityCommentatorTime = null;
    target.SpecialtyDetailsActivityCommentatorContent = null;
    target.SpecialtyDetailsActivityAssociatedBrandRecycler = null;
    target.SpecialtyDetailsActivityAssociatedStoresRecycler = null;
    target.SpecialtyDetailsActivityWebBiew = null;
    target.SpecialtyDetailsActivityLinearLayout = null;
    target.SpecialtyDetailsActivityEvaluateLinearLayout = null;
    target.SpecialtyDetailsActivityCommentatorLinearLayout = null;
    target.SpecialtyDetailsActivityAssociatedBrandLinearLayout = null;
    target.SpecialtyDetailsActivityAssociatedStoresLinearLayout = null;
    target.SpecialtyDetailsActivityShare = null;
  }
}
