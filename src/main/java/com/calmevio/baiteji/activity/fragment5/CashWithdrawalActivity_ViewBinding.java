/*
 * Connects the cash-withdrawal screen's views to CashWithdrawalActivity's fields and clears them
 * in unbind. Besides four option rows, it binds the total amount, the points-details text, the
 * redeem button and an outer layout. Each row has a RelativeLayout, an ImageView and a money
 * TextView. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set; the two-argument form accepts any other root. Every lookup is required
 * and throws when a view is absent or not of the named class.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private CashWithdrawalActivity target;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target, View source) {
    this.target = target;

    // The resource id ends in a lowercase "finish", unlike the field name. A resource rename must
    // change this exact spelling.
    target.CashWithdrawalActivityFinish = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity_finish, "field 'CashWithdrawalActivityFinish'", LinearLayout.class);
    target.CashWithdrawalActivityTotalAmount = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity_TotalAmount, "field 'CashWithdrawalActivityTotalAmount'", TextView.class);
    target.CashWithdrawalActivityPointsDetails = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity_PointsDetails, "field 'CashWithdrawalActivityPointsDetails'", TextView.class);
    // Row and money ids use the numbers 1 to 4, while image ids use 100 to 400. Each is looked up
    // by its exact resource name, so a layout edit must keep both schemes.
    target.CashWithdrawalActivity100Image = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity100_Image, "field 'CashWithdrawalActivity100Image'", ImageView.class);
    target.CashWithdrawalActivity1 = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity1, "field 'CashWithdrawalActivity1'", RelativeLayout.class);
    target.CashWithdrawalActivity200Image = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity200_Image, "field 'CashWithdrawalActivity200Image'", ImageView.class);
    target.CashWithdrawalActivity2 = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity2, "field 'CashWithdrawalActivity2'", RelativeLayout.class);
    target.CashWithdrawalActivity300Image = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity300_Image, "field 'CashWithdrawalActivity300Image'", ImageView.class);
    target.CashWithdrawalActivity3 = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity3, "field 'CashWithdrawalActivity3'", RelativeLayout.class);
    target.CashWithdrawalActivity400Image = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity400_Image, "field 'CashWithdrawalActivity400Image'", ImageView.class);
    target.CashWithdrawalActivity4 = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity4, "field 'CashWithdrawalActivity4'", RelativeLayout.class);
    target.CashWithdrawalActivityRedeemNow = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity_RedeemNow, "field 'CashWithdrawalActivityRedeemNow'", TextView.class);
    target.CashWithdrawalActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity_LinearLayout, "field 'CashWithdrawalActivityLinearLayout'", LinearLayout.class);
    // The money texts are bound after the redeem button and outer layout. The order does not
    // matter, because each view is found on its own from source.
    target.CashWithdrawalActivity1Money = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity1_Money, "field 'CashWithdrawalActivity1Money'", TextView.class);
    target.CashWithdrawalActivity2Money = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity2_Money, "field 'CashWithdrawalActivity2Money'", TextView.class);
    target.CashWithdrawalActivity3Money = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity3_Money, "field 'CashWithdrawalActivity3Money'", TextView.class);
    target.CashWithdrawalActivity4Money = Utils.findRequiredViewAsType(source, R.id.CashWithdrawalActivity4_Money, "field 'CashWithdrawalActivity4Money'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this method so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen view fields set in the constructor, so the activity stops referencing
    // its views.
    target.CashWithdrawalActivityFinish = null;
    target.CashWithdrawalActivityTotalAmount = null;
    target.CashWithdrawalActivityPointsDetails = null;
    target.CashWithdrawalActivity100Image = null;
    target.CashWithdrawalActivity1 = null;
    target.CashWithdrawalActivity200Image = null;
    target.CashWithdrawalActivity2 = null;
    target.CashWithdrawalActivity300Image = null;
    target.CashWithdrawalActivity3 = null;
    target.CashWithdrawalActivity400Image = null;
    target.CashWithdrawalActivity4 = null;
    target.CashWithdrawalActivityRedeemNow = null;
    target.CashWithdrawalActivityLinearLayout = null;
    target.CashWithdrawalActivity1Money = null;
    target.CashWithdrawalActivity2Money = null;
    target.CashWithdrawalActivity3Money = null;
    target.CashWithdrawalActivity4Money = null;
  }
}
