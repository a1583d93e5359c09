/*
 * Binds WebActivity's WebView and close button by id, looked up either in the activity's decor
 * view or in a given root. unbind clears both fields. A missing or wrongly typed view makes the
 * constructor throw, and a second unbind throws IllegalStateException.
 */
package com.calmevio.baiteji.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmevio.baiteji.R;

/**
 * java代码，通过findViewById找到控件，然后通过findViewByID(数字)，数字来作为控件的表示，butterknife就是将上面的转为注解
 */
public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.WebActivityWebView = Utils.findRequiredViewAsType(source, R.id.WebActivity_WebView, "field 'WebActivityWebView'", WebView.class);
        target.WebActivityFinish = Utils.findRequiredViewAsType(source, R.id.WebActivity_Finish, "field 'WebActivityFinish'", LinearLayout.class);
    }

    /**
     * target is cleared before the fields, so the null check catches any repeated call.
     */
    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.WebActivityWebView = null;
        target.WebActivityFinish = null;
    }
}
