package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes and the geometry of the scanning frame.
 */
public class DisplayUtil {
    /**
     * Width to height of an ID card, 85.6 mm by 54 mm.
     */
    private static final float CARD_RATIO = 85.6f / 54f;

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The size of the area the app may draw in.
     */
    public static Point getDisplaySize(Context context) {
        Point size = new Point();
        getWindowManager(context).getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * The size of the screen as the resources see it.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The size of the whole screen, system bars included.
     */
    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        getWindowManager(context).getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A card-shaped rect, centred in the given size, whose short side is factor of the screen's
     * short side in landscape; in portrait its long side is factor of the screen's width.
     */
    public static Rect getFrameRect(Point size, float factor, boolean portrait) {
        int width;
        int height;
        if (portrait) {
            width = (int) (size.x * factor);
            height = (int) (width / CARD_RATIO);
        } else {
            height = (int) (size.y * factor);
            width = (int) (height * CARD_RATIO);
        }
        return getCenteredRect(new Point(size.x / 2, size.y / 2), width, height);
    }

    public static Rect getCenteredRect(Point center, int width, int height) {
        int left = center.x - width / 2;
        int top = center.y - height / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
