/*
 * Draws the card outline that shows where the card should sit. It picks the front or back image
 * from the capture singleton's current side on every draw, then centres it on the canvas origin
 * like the other icons.
 */
package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.R;

import java.util.HashMap;
import java.util.Map;

public class CardLocatorIcon extends OverlayIcon {

    /**
     * Both side images are decoded once in the constructor and keyed by side, so a side switch
     * needs no new decode.
     */
    private Map<String, Bitmap> bitmaps = new HashMap<>();

    public CardLocatorIcon(Context context, int width, int height) {
        super(width, height);
        bitmaps.put("front", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.mlkit_icr_bd_ocr_id_card_locator_front));
        bitmaps.put("back", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.mlkit_icr_bd_ocr_id_card_locator_back));
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap logo;
        if (MLCnIcrCapture.getInstance().isFront()) {
            logo = bitmaps.get("front");
        } else {
            logo = bitmaps.get("back");
        }

        canvas.save();
        canvas.translate(-getWidth() >> 1, -getHeight() >> 1);
        this.drawBitmap(canvas, logo, 0, 0, getWidth(), getHeight(), 0, 0);
        canvas.restore();
    }
}
