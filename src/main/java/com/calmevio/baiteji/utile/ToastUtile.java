package com.calmevio.baiteji.utile;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtile {

    /** gravity 为显示位置，如 Gravity.CENTER(17) */
    public static void CONTENTToast(Context context, String content, int gravity) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
