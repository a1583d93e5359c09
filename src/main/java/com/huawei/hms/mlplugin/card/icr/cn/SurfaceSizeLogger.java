/*
 * Runnable posted to the preview SurfaceView in onCreate that logs the view's width and height
 * under CaptureActivity's tag when it runs.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import com.huawei.hms.ml.common.utils.SmartLog;

class SurfaceSizeLogger implements Runnable {
    final CaptureActivity activity;

    SurfaceSizeLogger(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SmartLog.i(CaptureActivity.TAG,
                MessageBuilder.startMessage("surfaceView width is : ").append(activity.surfaceView.getWidth()).toString());
        SmartLog.i(CaptureActivity.TAG,
                MessageBuilder.startMessage("surfaceView height is : ").append(activity.surfaceView.getHeight()).toString());
    }
}
