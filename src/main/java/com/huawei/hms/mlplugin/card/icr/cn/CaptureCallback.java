package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.huawei.hms.ml.camera.CameraManager;

/**
 * What the decode thread needs to know of the capture page: the frame size, the part of the
 * frame to read and how to turn it upright. Its methods are called on the decode thread.
 */
public class CaptureCallback {
    private final Context activity;

    private final CameraManager cameraManager;

    public CaptureCallback(Context activity, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
    }

    /**
     * The size of the camera's preview frames.
     */
    public Point getCameraResolution() {
        return cameraManager.getPreviewSize();
    }

    /**
     * The scanning frame that ViewfinderView draws, in the preview's coordinates.
     */
    public Rect getFramingRect() {
        return DisplayUtil.getFrameRect(DisplayUtil.getDisplaySize(activity), 0.63084f, DisplayUtil.isPortrait(activity));
    }

    /**
     * Degrees that turn a preview frame upright: the camera's frames are landscape.
     */
    public int getRotation() {
        return DisplayUtil.isPortrait(activity) ? 90 : 0;
    }

    /**
     * Called for the engine's hint codes, -6 with true and -5 with false: shows the front or the
     * back tip again.
     */
    public void updateTip(boolean front) {
        ((CaptureActivity) activity).viewfinderView.setTipText(activity.getResources().getString(
                front ? R.string.mlkit_icr_card_front_tips : R.string.mlkit_icr_card_back_tips));
    }
}
