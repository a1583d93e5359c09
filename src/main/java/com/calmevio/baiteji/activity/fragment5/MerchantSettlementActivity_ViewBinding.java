/*
 * Butter Knife binding that looks up the finish layout and QR image view by id for the settlement
 * activity and nulls both fields on unbind. A missing id or wrong view type fails with an
 * exception naming the field.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

public class MerchantSettlementActivity_ViewBinding implements Unbinder {
    private MerchantSettlementActivity target;

    public MerchantSettlementActivity_ViewBinding(MerchantSettlementActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantSettlementActivity_ViewBinding(MerchantSettlementActivity target, View source) {
        this.target = target;

        target.MerchantSettlementActivityFinish = Utils.findRequiredViewAsType(source, R.id.MerchantSettlementActivity_Finish, "field 'MerchantSettlementActivityFinish'", LinearLayout.class);
        target.MerchantSettlementActivityImage = Utils.findRequiredViewAsType(source, R.id.MerchantSettlementActivity_image, "field 'MerchantSettlementActivityImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MerchantSettlementActivity target = this.target;
        // Guards against a second unbind, which would find target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.MerchantSettlementActivityFinish = null;
        target.MerchantSettlementActivityImage = null;
    }
}
