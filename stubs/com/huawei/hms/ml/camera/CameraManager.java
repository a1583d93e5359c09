// Stand-in for the HMS ML camera module's CameraManager, over android.hardware.Camera: it opens the
// back camera, shows the preview on the given surface and hands on one NV21 preview frame per
// requestPreviewFrame().
package com.huawei.hms.ml.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    private final CameraConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private Point previewSize;
    private CameraSizeListener sizeListener;
    private FrameCallback frameCallback;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            if (frameCallback != null) {
                frameCallback.onFrame(data);
            }
        }
    };

    private final Runnable focus = new Runnable() {
        @Override
        public void run() {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // No camera, no preview or no auto focus: the preview stays as it is.
            }
        }
    };

    public CameraManager(Context context, CameraConfig config) {
        this.config = config;
    }

    public void setCameraSizeListener(CameraSizeListener listener) {
        sizeListener = listener;
    }

    public void setFrameCallback(FrameCallback callback) {
        frameCallback = callback;
    }

    /**
     * Opens the back camera if it is not open, sets the supported preview size nearest the
     * expected one and shows the preview on the holder's surface.
     */
    public void initCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException("camera unavailable", e);
            }
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width * size.height - config.expectSize.x * config.expectSize.y)
                    < Math.abs(best.width * best.height - config.expectSize.x * config.expectSize.y)) {
                best = size;
            }
        }
        parameters.setPreviewSize(best.width, best.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setRecordingHint(config.recordingHint);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(config.orientation);
        camera.setPreviewDisplay(holder);
        previewSize = new Point(best.width, best.height);
    }

    /** Tells the size listener the preview size chosen by initCamera. */
    public void preSetCameraCallback() {
        if (sizeListener != null) {
            sizeListener.postPreviewSize(new Point(previewSize));
        }
    }

    /** The size of the preview frames, as the camera delivers them (not turned). */
    public Point getPreviewSize() {
        return previewSize;
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** The next preview frame, and that one only, goes to the frame callback. */
    public void requestPreviewFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Auto-focuses after the given delay in milliseconds. */
    public void requestFocus(int delayMillis) {
        handler.removeCallbacks(focus);
        handler.postDelayed(focus, delayMillis);
    }

    public String getTorchStatus() {
        if (camera != null && "torch".equals(camera.getParameters().getFlashMode())) {
            return "torch";
        }
        return "off";
    }

    /** "torch" lights the flash, "off" puts it out. */
    public void setTorchStatus(String status) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(status);
            camera.setParameters(parameters);
        }
    }

    /** Frees the camera; initCamera opens it again. */
    public void onPause() {
        handler.removeCallbacks(focus);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        onPause();
        sizeListener = null;
        frameCallback = null;
    }

    public interface CameraSizeListener {
        void postPreviewSize(Point size);
    }

    public interface FrameCallback {
        void onFrame(byte[] nv21);
    }
}
