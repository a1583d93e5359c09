/*
 * Camera frame callback that queues the bytes of each preview frame as an mlkit_icr_decode message
 * on the decode thread's handler.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import com.huawei.hms.ml.camera.CameraManager;

public class FrameForwarder implements CameraManager.FrameCallback {
    private DecodeThread decodeThread;

    public FrameForwarder(DecodeThread thread) {
        decodeThread = thread;
    }

    @Override
    public void onFrame(byte[] data) {
        decodeThread.getHandler().obtainMessage(R.id.mlkit_icr_decode, data).sendToTarget();
    }
}
