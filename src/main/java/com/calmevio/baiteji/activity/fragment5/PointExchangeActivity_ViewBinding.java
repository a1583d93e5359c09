/*
 * Connects the point-exchange activity's view fields to the views in its layout and later
 * disconnects them. Construction looks up each view by id under a root view and assigns it
 * directly into the activity's package-visible fields, so it must run after the layout is set.
 * unbind then sets the same fields to null and may be called only once.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class PointExchangeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it, which is how a second unbind is detected.
   */
  private PointExchangeActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointExchangeActivity_ViewBinding(PointExchangeActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing or the view has another type, it throws IllegalStateException with a message that
    // uses the quoted field description. A failure stops construction, leaving earlier fields set
    // and later ones unassigned.
    target.PointExchangeActivityFinish = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity_finish, "field 'PointExchangeActivityFinish'", LinearLayout.class);
    // Fields whose names end in 100 to 400 are bound to the rows whose ids end in 1 to 4.
    target.PointExchangeActivity100 = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity1, "field 'PointExchangeActivity100'", RelativeLayout.class);
    target.PointExchangeActivity200 = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity2, "field 'PointExchangeActivity200'", RelativeLayout.class);
    target.PointExchangeActivity300 = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity3, "field 'PointExchangeActivity300'", RelativeLayout.class);
    target.PointExchangeActivity400 = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity4, "field 'PointExchangeActivity400'", RelativeLayout.class);
    target.PointExchangeActivityPointsDetails = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity_PointsDetails, "field 'PointExchangeActivityPointsDetails'", TextView.class);
    target.PointExchangeActivityPointsText = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity_PointsText, "field 'PointExchangeActivityPointsText'", TextView.class);
    target.PointExchangeActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity_LinearLayout, "field 'PointExchangeActivityLinearLayout'", LinearLayout.class);
    target.PointExchangeActivityRedeemNow = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity_RedeemNow, "field 'PointExchangeActivityRedeemNow'", TextView.class);
    target.PointExchangeActivity100Image = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity100_Image, "field 'PointExchangeActivity100Image'", ImageView.class);
    target.PointExchangeActivity200Image = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity200_Image, "field 'PointExchangeActivity200Image'", ImageView.class);
    target.PointExchangeActivity300Image = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity300_Image, "field 'PointExchangeActivity300Image'", ImageView.class);
    target.PointExchangeActivity400Image = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity400_Image, "field 'PointExchangeActivity400Image'", ImageView.class);
    target.PointExchangeActivity1Money = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity1_Money, "field 'PointExchangeActivity1Money'", TextView.class);
    target.PointExchangeActivity1Integral = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity1_Integral, "field 'PointExchangeActivity1Integral'", TextView.class);
    target.PointExchangeActivity2Money = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity2_Money, "field 'PointExchangeActivity2Money'", TextView.class);
    target.PointExchangeActivity2Integral = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity2_Integral, "field 'PointExchangeActivity2Integral'", TextView.class);
    target.PointExchangeActivity3Money = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity3_Money, "field 'PointExchangeActivity3Money'", TextView.class);
    target.PointExchangeActivity3Integral = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity3_Integral, "field 'PointExchangeActivity3Integral'", TextView.class);
    target.PointExchangeActivity4Money = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity4_Money, "field 'PointExchangeActivity4Money'", TextView.class);
    target.PointExchangeActivity4Integral = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity4_Integral, "field 'PointExchangeActivity4Integral'", TextView.class);
    target.PointExchangeActivityMagnification = Utils.findRequiredViewAsType(source, R.id.PointExchangeActivity_Magnification, "field 'PointExchangeActivityMagnification'", TextView.class);
  }

  /**
   * Clears the target reference first, then every field assigned in the constructor, so the
   * activity stops holding its views. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    PointExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any click handler or reply callback of the activity that runs will find
    // these fields null.
    target.PointExchangeActivityFinish = null;
    target.PointExchangeActivity100 = null;
    target.PointExchangeActivity200 = null;
    target.PointExchangeActivity300 = null;
    target.PointExchangeActivity400 = null;
    target.PointExchangeActivityPointsDetails = null;
    target.PointExchangeActivityPointsText = null;
    target.PointExchangeActivityLinearLayout = null;
    target.PointExchangeActivityRedeemNow = null;
    target.PointExchangeActivity100Image = null;
    target.PointExchangeActivity200Image = null;
    target.PointExchangeActivity300Image = null;
    target.PointExchangeActivity400Image = null;
    target.PointExchangeActivity1Money = null;
    target.PointExchangeActivity1Integral = null;
    target.PointExchangeActivity2Money = null;
    target.PointExchangeActivity2Integral = null;
    target.PointExchangeActivity3Money = null;
    target.PointExchangeActivity3Integral = null;
    target.PointExchangeActivity4Money = null;
    target.PointExchangeActivity4Integral = null;
    target.PointExchangeActivityMagnification = null;
  }
}
