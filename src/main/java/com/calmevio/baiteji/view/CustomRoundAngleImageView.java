/*
 * Clips an ImageView's own drawing to a rounded rectangle the size of the view, so whatever
 * ImageView.onDraw paints is cut to that shape.
 */
package com.calmevio.baiteji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class CustomRoundAngleImageView extends ImageView {

    private final Path path = new Path();

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6 dp in pixels: at density 2 the radius is 12 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw; drawing first would leave square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
