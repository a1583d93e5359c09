/*
 * Looks up twenty views in the brand details screen's layout by resource id and stores each one in
 * a matching field of the activity, then clears those fields again on unbind. The one-argument
 * constructor searches from the activity window's decor view, so it only works once the activity's
 * layout has been inflated into that window. The two-argument form accepts any root view. The
 * binding holds the activity until unbind nulls every field and drops that reference, so a second
 * unbind throws.
 */
package com.calmevio.baiteji.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.CustomRoundAngleImageView;

public class BrandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; it is set to null by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private BrandDetailsActivity target;

  /**
   * The decor view is the root of the whole window, so every id in the activity's content layout
   * lies beneath it.
   */
  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and casts the result to the given class. A missing id or a
   * view of the wrong type aborts construction with an exception, and any fields assigned before
   * the failure keep their values.
   */
  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the failure message, so it must be kept in step
    // with the field name by hand.
    target.BrandDetailsActivityFinish = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_Finish, "field 'BrandDetailsActivityFinish'", LinearLayout.class);
    // The layout element behind this id must be a CustomRoundAngleImageView or a subclass of it,
    // or the cast check fails.
    target.BrandDetailsActivityImageView = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_ImageView, "field 'BrandDetailsActivityImageView'", CustomRoundAngleImageView.class);
    target.BrandDetailsActivityBrandName = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_BrandName, "field 'BrandDetailsActivityBrandName'", TextView.class);
    target.BrandDetailsActivityGiveTheThumbsUpImage = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_giveTheThumbsUpImage, "field 'BrandDetailsActivityGiveTheThumbsUpImage'", ImageView.class);
    target.BrandDetailsActivityGiveTheThumbsUp = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_giveTheThumbsUp, "field 'BrandDetailsActivityGiveTheThumbsUp'", LinearLayout.class);
    target.BrandDetailsActivityCollectionImage = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_CollectionImage, "field 'BrandDetailsActivityCollectionImage'", ImageView.class);
    target.BrandDetailsActivityCollection = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_Collection, "field 'BrandDetailsActivityCollection'", LinearLayout.class);
    target.BrandDetailsActivityBrandContent = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_BrandContent, "field 'BrandDetailsActivityBrandContent'", TextView.class);
    target.BrandDetailsActivityCulture = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_Culture, "field 'BrandDetailsActivityCulture'", TextView.class);
    target.BrandDetailsActivityCultureqb = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_Cultureqb, "field 'BrandDetailsActivityCultureqb'", TextView.class);
    target.BrandDetailsActivityCultureClickqb = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_Culture_Clickqb, "field 'BrandDetailsActivityCultureClickqb'", LinearLayout.class);
    target.BrandDetailsActivityCulturePutAway = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_Culture_putAway, "field 'BrandDetailsActivityCulturePutAway'", ImageView.class);
    // Only the RecyclerView instances are fetched here; adapters and layout managers are left for
    // the activity to attach.
    target.BrandDetailsActivityItStoresRecycler = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_ItStoresRecycler, "field 'BrandDetailsActivityItStoresRecycler'", RecyclerView.class);
    target.BrandDetailsActivityItsProductsRecycler = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_ItsProductsRecycler, "field 'BrandDetailsActivityItsProductsRecycler'", RecyclerView.class);
    // Despite its name, this field is typed TextView, so the layout entry for this id must be a
    // TextView.
    target.BrandDetailsActivityWebBiew = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_WebBiew, "field 'BrandDetailsActivityWebBiew'", TextView.class);
    target.BrandDetailsActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_LinearLayout, "field 'BrandDetailsActivityLinearLayout'", LinearLayout.class);
    target.BrandDetailsActivityItStoresLinearLayout = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_ItStoresLinearLayout, "field 'BrandDetailsActivityItStoresLinearLayout'", LinearLayout.class);
    target.BrandDetailsActivityItsProductsLinearLayout = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_ItsProductsLinearLayout, "field 'BrandDetailsActivityItsProductsLinearLayout'", LinearLayout.class);
    target.BrandDetailsActivityProductList = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_ProductList, "field 'BrandDetailsActivityProductList'", LinearLayout.class);
    target.BrandDetailsActivityCultureClickqbText = Utils.findRequiredViewAsType(source, R.id.BrandDetailsActivity_CultureClickqbText, "field 'BrandDetailsActivityCultureClickqbText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local and the field is cleared before any other work, so a
    // second call fails at the check instead of clearing fields twice.
    BrandDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so code must not touch
    // these fields after unbind.
    target.BrandDetailsActivityFinish = null;
    target.BrandDetailsActivityImageView = null;
    target.BrandDetailsActivityBrandName = null;
    target.BrandDetailsActivityGiveTheThumbsUpImage = null;
    target.BrandDetailsActivityGiveTheThumbsUp = null;
    target.BrandDetailsActivityCollectionImage = null;
    target.BrandDetailsActivityCollection = null;
    target.BrandDetailsActivityBrandContent = null;
    target.BrandDetailsActivityCulture = null;
    target.BrandDetailsActivityCultureqb = null;
    target.BrandDetailsActivityCultureClickqb = null;
    target.BrandDetailsActivityCulturePutAway = null;
    target.BrandDetailsActivityItStoresRecycler = null;
    target.BrandDetailsActivityItsProductsRecycler = null;
    target.BrandDetailsActivityWebBiew = null;
    target.BrandDetailsActivityLinearLayout = null;
    target.BrandDetailsActivityItStoresLinearLayout = null;
    target.BrandDetailsActivityItsProductsLinearLayout = null;
    target.BrandDetailsActivityProductList = null;
    target.BrandDetailsActivityCultureClickqbText = null;
  }
}
