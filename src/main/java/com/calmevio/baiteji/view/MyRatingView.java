package com.calmevio.baiteji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * One star of an XLHRatingBar, named by its class name in setRatingViewClassName. It is drawn
 * orange when selected and grey when not.
 */
public class MyRatingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MyRatingView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Five outer and five inner points, starting at the top.
        float r = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = getWidth() / 2f + (float) (radius * Math.cos(angle));
            float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setColor(isSelected() ? 0xFFFF9800 : 0xFFDDDDDD);
        canvas.drawPath(path, paint);
    }
}
