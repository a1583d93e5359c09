package com.calmevio.baiteji.utile;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的菜单，子类用 generateCustomView 给出内容
 */
public abstract class BottomPushPop<T> extends PopupWindow {

    protected Context context;
    private final T data;

    public BottomPushPop(Context context, T data) {
        super(context);
        this.context = context;
        this.data = data;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract View generateCustomView(T data);

    public void show(Activity activity) {
        if (getContentView() == null) {
            setContentView(generateCustomView(data));
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
