/*
 * Draws the flash toggle, showing the lit image while the camera manager reports torch mode and
 * the plain image otherwise. Both bitmaps are decoded up front. The owning view flips the torch
 * when the icon is tapped and redraws, and each draw reads the status again to pick the image.
 */
package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.icr.cn.R;

import java.util.HashMap;
import java.util.Map;

public class FlashButtonIcon extends OverlayIcon {

    private CameraManager cameraManager;

    private Map<String, Bitmap> bitmaps = new HashMap<>();

    public FlashButtonIcon(Context context, CameraManager cameraManager, int width, int height) {
        super(width, height);
        this.cameraManager = cameraManager;

        Bitmap flashOn = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.mlkit_icr_flashon);
        bitmaps.put("flashOn", flashOn);

        Bitmap flash = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.mlkit_icr_flash);
        bitmaps.put("flash", flash);
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a camera manager there is no torch status to read, so nothing is drawn.
        if (this.cameraManager == null) {
            return;
        }

        Bitmap logo;
        // Any status other than exactly "torch", including null, shows the plain image.
        if ("torch".equals(this.cameraManager.getTorchStatus())) {
            logo = bitmaps.get("flashOn");
        } else {
            logo = bitmaps.get("flash");
        }

        canvas.save();
        canvas.translate(-getWidth() >> 1, -getHeight() >> 1);
        this.drawBitmap(canvas, logo, 0, 0, getWidth(), getHeight(), 0, 0);
        canvas.restore();
    }
}
