package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * An element drawn over the preview. bounds is where it was last drawn, name what accessibility
 * services announce for it.
 */
public class OverlayIcon {
    Rect bounds;

    int virtualViewId;

    String name;

    private int width;

    private int height;

    public OverlayIcon() {
    }

    public OverlayIcon(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Draws nothing; icons draw their bitmap centred on the canvas origin.
     */
    public void draw(Canvas canvas) {
    }

    /**
     * Draws the bitmap scaled into the rect (left, top, right, bottom), moved by (dx, dy).
     */
    protected void drawBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, int dx, int dy) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(left + dx, top + dy, right + dx, bottom + dy), null);
        }
    }
}
