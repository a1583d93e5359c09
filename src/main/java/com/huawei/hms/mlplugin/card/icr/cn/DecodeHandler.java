package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.ml.common.utils.SmartLog;

import java.lang.ref.WeakReference;

/**
 * Manages the specific implementation of ID card recognition
 */
public class DecodeHandler extends Handler {
    private static final String LOG_TAG = "d";

    private final CameraManager cameraManager;

    /**
     * A weak reference keeps the handler from holding the activity. handleMessage casts it to
     * CaptureActivity.
     */
    private final WeakReference<Context> activityRef;

    private DecodeThread decodeThread;

    // Specific ID card recognition tasks
    private CaptureCallback captureCallback;

    /**
     * Creates the handler and the {@code CaptureCallback} that the decode thread of the ID card
     * recognition task asks for the frame size, crop and rotation.
     *
     * @param activity capture activity
     * @param cameraManager camera manager
     */
    public DecodeHandler(Context activity, CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        this.activityRef = new WeakReference<>(activity);
        captureCallback = new CaptureCallback(activity, cameraManager);
    }

    /**
     * Starts the decode thread and the camera preview
     */
    public void startDecoding() {
        // The decode thread and frame callback are set up before the preview starts, so the first
        // frame has a receiver.
        Activity activity = (Activity) activityRef.get();
        decodeThread = new DecodeThread(activity, this);
        decodeThread.setCallback(captureCallback);
        decodeThread.start();

        cameraManager.setFrameCallback(new FrameForwarder(decodeThread));

        restartPreview();
    }

    /**
     *  Stop the ID card recognition task.
     */
    public void stopDecoding() {
        cameraManager.stopPreview();
        // Asks the decode thread to quit and waits at most 500 ms. It then drops pending result
        // messages so none reach a closing activity.
        Message.obtain(decodeThread.getHandler(), R.id.mlkit_icr_quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            SmartLog.e(LOG_TAG, MessageBuilder.startMessage("failed to decode message:").append(e.getMessage()).toString());
        }

        removeMessages(R.id.mlkit_icr_decode_succeeded);
        removeMessages(R.id.mlkit_icr_decode_failed);
        removeMessages(R.id.mlkit_icr_rec_failed);
        removeMessages(R.id.mlkit_icr_decode_sideError);
    }

    /**
     * Triger auto-focusing
     */
    public void focusCamera() {
        cameraManager.requestFocus(1000);
    }

    public void restartPreview() {
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame();
        focusCamera();
    }

    @Override
    public void handleMessage(Message message) {
        int id = message.what;
        CaptureActivity activity = (CaptureActivity)activityRef.get();

        // Succeeded and rec_failed carry the result in obj and finish the page. sideError carries
        // the side in arg1.
        if (id == R.id.mlkit_icr_decode_succeeded) {
            activity.finishWithSuccess((MLCnIcrCaptureResult)message.obj);
        } else if (id == R.id.mlkit_icr_decode_failed) {
            cameraManager.requestPreviewFrame();
        } else if (id == R.id.mlkit_icr_rec_failed) {
            activity.finishWithFailure((MLCnIcrCaptureResult)message.obj);
        } else if (id == R.id.mlkit_icr_decode_sideError) {
            activity.showSideError(message.arg1);
        }
    }
}
