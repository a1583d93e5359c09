/*
 * Binds the product-detail screen's views into the activity's fields by resource ID and nulls them
 * again on unbind. The one-argument constructor takes the window's decor view as the root and
 * hands off to the two-argument constructor. That constructor performs every lookup in order and
 * stops at the first missing or mistyped view. After unbind the binding holds no activity, and a
 * second unbind throws.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.calmevio.baiteji.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, non-null from construction until unbind. Its null state is the only guard
   * against unbinding twice.
   */
  private ProductDetailsActivity target;

  /**
   * Searching from the decor view covers the whole window. It therefore works only once the layout
   * has been set on the activity; otherwise the first required lookup throws.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its ID is missing under source or the
   * found view does not match the class given. The quoted field name goes into that message.
   * Because assignments happen one by one, an exception leaves the earlier fields set and the rest
   * untouched.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    target.ProductDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Finish, "field 'ProductDetailsActivityFinish'", LinearLayout.class);
    target.ProductDetailsActivityShare = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Share, "field 'ProductDetailsActivityShare'", LinearLayout.class);
    // The check here is against the library's banner class, so the view with this ID in the layout
    // must be that widget or a subclass of it.
    target.ProductDetailsActivityBanner = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Banner, "field 'ProductDetailsActivityBanner'", XBanner.class);
    target.ProductDetailsActivitySpecialtyName = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_specialtyName, "field 'ProductDetailsActivitySpecialtyName'", TextView.class);
    target.ProductDetailsActivityDetail = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Detail, "field 'ProductDetailsActivityDetail'", TextView.class);
    target.ProductDetailsActivityEvaluate = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Evaluate, "field 'ProductDetailsActivityEvaluate'", TextView.class);
    target.ProductDetailsActivityComments = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Comments, "field 'ProductDetailsActivityComments'", TextView.class);
    target.ProductDetailsActivityCommentsClickqb = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Comments_Clickqb, "field 'ProductDetailsActivityCommentsClickqb'", TextView.class);
    target.ProductDetailsActivityCommentatorImage = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_CommentatorImage, "field 'ProductDetailsActivityCommentatorImage'", ImageView.class);
    target.ProductDetailsActivityCommentatorName = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_CommentatorName, "field 'ProductDetailsActivityCommentatorName'", TextView.class);
    target.ProductDetailsActivityCommentatorTime = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_CommentatorTime, "field 'ProductDetailsActivityCommentatorTime'", TextView.class);
    target.ProductDetailsActivityCommentatorContent = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_CommentatorContent, "field 'ProductDetailsActivityCommentatorContent'", TextView.class);
    // The field is checked as a TextView whatever its name suggests, so the view with this ID must
    // be a TextView or a subclass.
    target.ProductDetailsActivityWebBiew = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_WebBiew, "field 'ProductDetailsActivityWebBiew'", TextView.class);
    // The image and its enclosing LinearLayout are bound as separate fields with separate IDs, and
    // both must exist in the layout. The same pattern repeats for the next two pairs.
    target.ProductDetailsActivityGiveTheThumbsUpImage = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_giveTheThumbsUpImage, "field 'ProductDetailsActivityGiveTheThumbsUpImage'", ImageView.class);
    target.ProductDetailsActivityGiveTheThumbsUp = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_giveTheThumbsUp, "field 'ProductDetailsActivityGiveTheThumbsUp'", LinearLayout.class);
    target.ProductDetailsActivityCollectionImage = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_CollectionImage, "field 'ProductDetailsActivityCollectionImage'", ImageView.class);
    target.ProductDetailsActivityCollection = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Collection, "field 'ProductDetailsActivityCollection'", LinearLayout.class);
    target.ProductDetailsActivityToBuyImage = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_ToBuyImage, "field 'ProductDetailsActivityToBuyImage'", ImageView.class);
    target.ProductDetailsActivityToBuyText = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_ToBuyText, "field 'ProductDetailsActivityToBuyText'", TextView.class);
    target.ProductDetailsActivityToBuy = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_ToBuy, "field 'ProductDetailsActivityToBuy'", LinearLayout.class);
    // The cast check here is against LinearLayout, not RelativeLayout, so the layout element with
    // this ID must be a LinearLayout regardless of the field name.
    target.ProductDetailsActivityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_RelativeLayout, "field 'ProductDetailsActivityRelativeLayout'", LinearLayout.class);
    target.ProductDetailsActivityCommentatorLinearLayout = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_CommentatorLinearLayout, "field 'ProductDetailsActivityCommentatorLinearLayout'", LinearLayout.class);
    // These three fields are separate from the first Finish field and each needs its own ID. Two
    // are checked as RelativeLayout and one as LinearLayout.
    target.ProductDetailsActivityFinish1 = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Finish1, "field 'ProductDetailsActivityFinish1'", LinearLayout.class);
    target.ProductDetailsActivityFinish1RelativeLayout = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_Finish1RelativeLayout, "field 'ProductDetailsActivityFinish1RelativeLayout'", RelativeLayout.class);
    target.ProductDetailsActivityFinishRelativeLayout = Utils.findRequiredViewAsType(source, R.id.ProductDetailsActivity_FinishRelativeLayout, "field 'ProductDetailsActivityFinishRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the nulling below proceed while marking
    // this binding as spent.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to one list must also
    // be added to the other, or the activity keeps a view reference after unbind.
    target.ProductDetailsActivityFinish = null;
    target.ProductDetailsActivityShare = null;
    target.ProductDetailsActivityBanner = null;
    target.ProductDetailsActivitySpecialtyName = null;
    target.ProductDetailsActivityDetail = null;
    target.ProductDetailsActivityEvaluate = null;
    target.ProductDetailsActivityComments = null;
    target.ProductDetailsActivityCommentsClickqb = null;
    target.ProductDetailsActivityCommentatorImage = null;
    target.ProductDetailsActivityCommentatorName = null;
    target.ProductDetailsActivityCommentatorTime = null;
    target.ProductDetailsActivityCommentatorContent = null;
    target.ProductDetailsActivityWebBiew = null;
    target.ProductDetailsActivityGiveTheThumbsUpImage = null;
    target.ProductDetailsActivityGiveTheThumbsUp = null;
    target.ProductDetailsActivityCollectionImage = null;
    target.ProductDetailsActivityCollection = null;
    target.ProductDetailsActivityToBuyImage = null;
    target.ProductDetailsActivityToBuyText = null;
    target.ProductDetailsActivityToBuy = null;
    target.ProductDetailsActivityRelativeLayout = null;
    target.ProductDetailsActivityCommentatorLinearLayout = null;
    target.ProductDetailsActivityFinish1 = null;
    target.ProductDetailsActivityFinish1RelativeLayout = null;
    target.ProductDetailsActivityFinishRelativeLayout = null;
  }
}
