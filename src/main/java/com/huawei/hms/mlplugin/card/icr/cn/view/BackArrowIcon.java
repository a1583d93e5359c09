/*
 * Draws a fixed back-arrow bitmap centred on the canvas origin, so the caller must translate the
 * canvas to the button's centre first.
 */
package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.huawei.hms.mlplugin.card.icr.cn.R;

public class BackArrowIcon extends OverlayIcon {

    private Bitmap arrowBitmap;

    public BackArrowIcon(Context context, int width, int height) {
        super(width, height);
        arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mlkit_icr_back_arrow);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Unary minus binds before the shift, so a 48-pixel width gives a shift of -24 and the
        // bitmap's middle lands on the origin.
        canvas.translate(-getWidth() >> 1, -getHeight() >> 1);
        this.drawBitmap(canvas, arrowBitmap, 0, 0, getWidth(), getHeight(), 0, 0);
        canvas.restore();
    }
}
