/*
 * Binds ShowActivity's view fields to views looked up by id, and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches
 * whatever root it is given. Each lookup uses Butter Knife's findRequiredViewAsType, which throws
 * an exception naming the field when an id is not found or the view has another type. Binding
 * therefore only succeeds once the layout holding all these ids is in place.
 */
package com.calmevio.baiteji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.view.NoScrollViewPager;

/**
 * java代码，通过findViewById找到控件，然后通过findViewByID(数字)，数字来作为控件的表示，butterknife就是将上面的转为注解
 */

public class ShowActivity_ViewBinding implements Unbinder {

    private ShowActivity target;

    public ShowActivity_ViewBinding(ShowActivity target) {
        // Uses the whole window as the search root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowActivity_ViewBinding(ShowActivity target, View source) {
        // Kept so that unbind can reach the same activity and detect a repeated call.
        this.target = target;

        // The order of these assignments has no effect. A new @BindView field in ShowActivity
        // needs a matching line here and a null assignment in unbind.
        target.viewpagerShow = Utils.findRequiredViewAsType(source, R.id.viewpager_show, "field 'viewpagerShow'", NoScrollViewPager.class);
        target.radioBtn1 = Utils.findRequiredViewAsType(source, R.id.radioBtn1, "field 'radioBtn1'", RelativeLayout.class);
        target.radioBtn2 = Utils.findRequiredViewAsType(source, R.id.radioBtn2, "field 'radioBtn2'", RelativeLayout.class);
        target.radioBtn3 = Utils.findRequiredViewAsType(source, R.id.radioBtn3, "field 'radioBtn3'", RelativeLayout.class);
        target.radioBtn4 = Utils.findRequiredViewAsType(source, R.id.radioBtn4, "field 'radioBtn4'", RelativeLayout.class);
        target.radioBtn5 = Utils.findRequiredViewAsType(source, R.id.radioBtn5, "field 'radioBtn5'", RelativeLayout.class);
        target.radioBtn1ImageView = Utils.findRequiredViewAsType(source, R.id.radioBtn1_ImageView, "field 'radioBtn1ImageView'", ImageView.class);
        target.radioBtn1TextView = Utils.findRequiredViewAsType(source, R.id.radioBtn1_TextView, "field 'radioBtn1TextView'", TextView.class);
        target.radioBtn2ImageView = Utils.findRequiredViewAsType(source, R.id.radioBtn2_ImageView, "field 'radioBtn2ImageView'", ImageView.class);
        target.radioBtn2TextView = Utils.findRequiredViewAsType(source, R.id.radioBtn2_TextView, "field 'radioBtn2TextView'", TextView.class);
        target.radioBtn3ImageView = Utils.findRequiredViewAsType(source, R.id.radioBtn3_ImageView, "field 'radioBtn3ImageView'", ImageView.class);
        target.radioBtn4ImageView = Utils.findRequiredViewAsType(source, R.id.radioBtn4_ImageView, "field 'radioBtn4ImageView'", ImageView.class);
        target.radioBtn4TextView = Utils.findRequiredViewAsType(source, R.id.radioBtn4_TextView, "field 'radioBtn4TextView'", TextView.class);
        target.radioBtn5ImageView = Utils.findRequiredViewAsType(source, R.id.radioBtn5_ImageView, "field 'radioBtn5ImageView'", ImageView.class);
        target.radioBtn5TextView = Utils.findRequiredViewAsType(source, R.id.radioBtn5_TextView, "field 'radioBtn5TextView'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ShowActivityRelativeLayout =Utils.findRequiredViewAsType(source, R.id.ShowActivity_RelativeLayout, "field 'ShowActivityRelativeLayout'", RelativeLayout.class);
    }

    /**
     * Clears target before touching the fields, so a second unbind throws IllegalStateException
     * instead of running again. Afterwards every bound field in the activity is null, and any
     * later use of one fails.
     */
    @Override
    public void unbind() {
        ShowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpagerShow = null;
        target.radioBtn1 = null;
        target.radioBtn2 = null;
        target.radioBtn3 = null;
        target.radioBtn4 = null;
        target.radioBtn5 = null;
        target.radioBtn1ImageView = null;
        target.radioBtn1TextView = null;
        target.radioBtn2ImageView = null;
        target.radioBtn2TextView = null;
        target.radioBtn3ImageView = null;
        target.radioBtn4ImageView = null;
        target.radioBtn4TextView = null;
        target.radioBtn5ImageView = null;
        target.radioBtn5TextView = null;
        target.llBottom = null;
        target.ShowActivityRelativeLayout=null;
    }
}
