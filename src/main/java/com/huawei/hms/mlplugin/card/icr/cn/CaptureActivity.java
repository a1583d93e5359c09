/*
 * Full-screen ID card camera page. onCreate orients the screen from the MLCnIcrCapture settings,
 * asks the camera for 960x540 or 1920x1080 depending on device memory, and lays a ViewfinderView
 * over the preview. Once the surface exists, initCamera starts the camera and a DecodeHandler,
 * which calls back into finishWithSuccess, finishWithFailure or showSideError. When the camera
 * reports its preview size, the container is resized to cover the screen at the preview's aspect
 * ratio, and that size is published through a static latch. Every exit path sets status and result
 * on the MLCnIcrCapture singleton before calling onCardDectected, which reads both and then resets
 * them.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.hms.ml.camera.CameraConfig;
import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlplugin.card.icr.cn.view.ViewfinderView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/**
 * The CN ID card recognition page
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, CameraManager.CameraSizeListener {
    static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Static with a count of 1, so it opens on the first postPreviewSize in the process and stays
     * open; later awaitPreviewSize calls return at once with whatever size was cached last.
     */
    private static final CountDownLatch sizeLatch = new CountDownLatch(1);

    /**
     * Holds the container size, not the camera size; it is written on the UI thread just before
     * the latch is counted down.
     */
    private static Point cachedPreviewSize;

    ViewfinderView viewfinderView;

    SurfaceView surfaceView;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to decide between
     * starting the camera now and waiting for the surface callback.
     */
    private boolean surfaceReady = false;

    private DecodeHandler decodeHandler;

    /**
     * True while a side-error tip is on screen; showSideError leaves the text alone until
     * RefreshTipTask clears this flag, which is why the field is package-visible.
     */
    boolean tipPending;

    private TimerTask tipTask;

    private Timer tipTimer;

    private CameraManager cameraManager;

    private MLCnIcrCapture captureController;

    private UiMonitorThread monitorThread;

    private FrameLayout previewContainer;

    @Override
    public void onBackPressed() {
        // -2: cancelled by the user
        captureController.setStatus(-2);
        // onCardDectected turns the -2 status into onCanceled; the status has to be set before
        // this call because onCardDectected resets it to -1 afterwards.
        captureController.onCardDectected();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        captureController = MLCnIcrCapture.getInstance();
        int screenOrientation = captureController.getSetting().getOrientation();
        // Only 2 gives portrait; 1 and every other value fall back to landscape.
        if (screenOrientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (screenOrientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Runs before setContentView below, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window mWindow = getWindow();
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while the
        // card is visible.
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, and two divisions by 1024 give MiB, so a 3 GiB device yields 3072
        // and takes the 1920x1080 branch.
        long totalMemory = memoryInfo.totalMem / 1024 / 1024;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        SmartLog.i(TAG, "width is : " + screenWidth);
        SmartLog.i(TAG, "height is : " + screenHeight);

        // Exactly 1500 MiB also takes the 1920x1080 branch. In both branches the camera
        // orientation is 0 in landscape and 90 in portrait.
        if (totalMemory < 1500) {
            SmartLog.i(TAG, "run this code totalMem < 1500");

            CameraConfig.Factory factory = new CameraConfig.Factory();
            CameraConfig cameraConfig = factory.setCameraOrientation((DisplayUtil.isLandscape(CaptureActivity.this) ? 0 : 90))
                    .setCameraExpectSize(new Point(960, 540))
                    .setRecordingHint(false).create();

            cameraManager = new CameraManager(getApplicationContext(), cameraConfig);
        } else {
            SmartLog.i(TAG, "run this code totalMem > 1500");

            CameraConfig.Factory factory = new CameraConfig.Factory();
            CameraConfig cameraConfig = factory.setCameraOrientation((DisplayUtil.isLandscape(CaptureActivity.this) ? 0 : 90))
                    .setCameraExpectSize(new Point(1920, 1080))
                    .setRecordingHint(false).create();

            cameraManager = new CameraManager(getApplicationContext(), cameraConfig);
        }

        setContentView(R.layout.mlkit_icr_idcardpreview);

        previewContainer = findViewById(R.id.fl_id);

        surfaceView = findViewById(R.id.IDpreview_view);

        // Queued on the view so the sizes are read after onCreate returns, rather than during
        // onCreate while they are still 0.
        surfaceView.post(new SurfaceSizeLogger(this));

        viewfinderView = new ViewfinderView(this, cameraManager);
        viewfinderView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        previewContainer.addView(viewfinderView);

        // The camera reports its chosen preview size back through postPreviewSize on this
        // listener.
        cameraManager.setCameraSizeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Decoding is stopped before cameraManager.onDestroy, so the preview is stopped and the
        // decode thread told to quit while the camera still exists.
        if (decodeHandler != null) {
            decodeHandler.stopDecoding();
            decodeHandler = null;
        }
        // Clearing this lets MLCnIcrCapture.capture open a new page; while it is true, capture
        // returns without doing anything.
        captureController.setHasActivity(false);
        cameraManager.onDestroy();
        cameraManager = null;
        super.onDestroy();

        // Mirrors postPreviewSize, which starts the monitor thread only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (monitorThread != null) {
                monitorThread.stopMonitoring();
                monitorThread = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // After a pause the surface may still exist, so the camera is restarted directly;
        // otherwise initCamera waits for surfaceCreated.
        if (surfaceReady) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Focus is skipped only for a touch-up in the top-right region, where x is above 80% of
        // the width and y is below a quarter of the height. On a 1080x1920 display a touch at
        // (900, 300) is ignored and returns false, while a touch at (500, 300) triggers focus.
        Point screenSize = DisplayUtil.getDisplaySize(this);

        // Touches in the top right corner do not trigger focusing
        boolean focus = event.getAction() == MotionEvent.ACTION_UP
                && (x <= ((float)screenSize.x * 8 / 10) || y >= ((float) screenSize.y / 4));
        if (focus) {
            if (decodeHandler != null) {
                decodeHandler.focusCamera();
            }
            // The event counts as handled even when no decoder exists yet.
            return true;
        }
        return false;
    }

    @Override
    public void postPreviewSize(final Point previewSize) {
        if (viewfinderView == null || previewContainer == null) {
            SmartLog.w(TAG, "postPreviewSize view not ready");
            return;
        }

        // Posted to the viewfinder so that the layout change runs on the UI thread, whatever
        // thread the camera calls from.
        viewfinderView.post(new Runnable() {
            @Override
            public void run() {
                Point screenSize = DisplayUtil.getScreenSize(CaptureActivity.this);
                int px = previewSize.x;
                int py = previewSize.y;
                SmartLog.i(TAG, "ScreenSize = " + screenSize.x + " x " + screenSize.y);
                SmartLog.i(TAG, "PreviewSize = " + px + " x " + py);


                // Aspect fill: the side with the smaller ratio stays at screen size and the other
                // side grows, so the container covers the screen. For example, a portrait
                // 1080x2160 screen (0.5) with a 1920x1080 preview gives previewRatio 1080/1920 =
                // 0.5625, so the height stays 2160 and the width becomes 1215.
                float screenRatio = screenSize.x * 1.0f / screenSize.y;

                float previewRatio = 0;
                if (DisplayUtil.isLandscape(CaptureActivity.this)) {
                    previewRatio = px * 1.0f / py;
                } else {
                    // In portrait the preview's sides are swapped, so the ratio is width over
                    // height in the screen's orientation.
                    previewRatio = py * 1.0f / px;
                }

                int fixWidth = screenSize.x;
                int fixHeight = screenSize.y;
                // Equal ratios leave the container at the screen size.
                if (screenRatio > previewRatio) {
                    fixWidth = screenSize.x;
                    fixHeight = (int)(fixWidth / previewRatio);
                } else if (screenRatio < previewRatio) {
                    fixHeight = screenSize.y;
                    fixWidth = (int)(fixHeight * previewRatio);
                }
                SmartLog.i(TAG, "postPreviewSize fixWidth: " + fixWidth);
                SmartLog.i(TAG, "postPreviewSize fixHeight: " + fixHeight);
                ViewGroup.LayoutParams params = previewContainer.getLayoutParams();
                params.width = fixWidth;
                params.height = fixHeight;
                previewContainer.setLayoutParams(params);

                // Cached before countDown, so any thread woken in awaitPreviewSize sees this size.
                cachedPreviewSize = new Point(fixWidth, fixHeight);
                sizeLatch.countDown();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Started once; later size reports keep the existing thread.
                    if (monitorThread == null) {
                        monitorThread = new UiMonitorThread(CaptureActivity.this);
                        monitorThread.start();
                    }
                } else {
                    SmartLog.w(TAG, "postPreviewSize SDK version: " + (Build.VERSION.SDK_INT));
                }
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard limits initCamera to one call per surface, even if the callback fires again.
        if (!surfaceReady) {
            surfaceReady = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for a new surface instead of reusing this one.
        surfaceReady = false;
    }

    /**
     * wait for preview
     *
     * @return preview size
     */
    public static Point awaitPreviewSize() {
        try {
            // Blocks until the first postPreviewSize has run. The latch is released on the UI
            // thread, so waiting here on the UI thread before that point would block the very
            // thread that releases it. Returns null if the wait is interrupted.
            sizeLatch.await();
        } catch (InterruptedException e) {
            SmartLog.i(TAG, "CaptureActivity::getAdapterSize InterruptedException occur");
            return null;
        }
        return cachedPreviewSize;
    }

    /**
     * Identify the end of the ID card if:
     * Identification fails
     *
     * @param result
     */
    public void finishWithFailure(MLCnIcrCaptureResult result) {
        // Status -1 makes onCardDectected call onFailure, and it does so only when the result
        // carries a card bitmap.
        captureController.setStatus(-1);
        captureController.setResult(result);
        captureController.onCardDectected();
        finish();
    }

    /**
     * close ID Camera by success
     *
     * @param result
     */
    public void finishWithSuccess(MLCnIcrCaptureResult result) {
        // Status 0 makes onCardDectected deliver this result to onSuccess.
        captureController.setStatus(0);
        captureController.setResult(result);
        captureController.onCardDectected();
        finish();
    }

    /**
     * Side 1 shows the back-side error text and side 2 the front-side one; any other value only
     * switches the tip to the error color.
     */
    public void showSideError(int side) {
        if (!tipPending) {
            if (side == 1) {
                viewfinderView.setTipText(getResources().getString(R.string.mlkit_icr_card_back_error));
            }
            if (side == 2) {
                viewfinderView.setTipText(getResources().getString(R.string.mlkit_icr_card_front_error));
            }

            viewfinderView.setTipColor(getResources().getColor(R.color.mlkit_icr_tips_error_color));

            // Any earlier timer is cancelled so that only one restore is pending; RefreshTipTask
            // restores the normal tip after 2000 ms.
            if (tipTimer != null) {
                tipTimer.cancel();
                tipTimer = null;
            }
            if (tipTask != null) {
                tipTask.cancel();
                tipTask = null;
            }

            tipTask = new RefreshTipTask(this);
            tipTimer = new Timer();
            tipTimer.schedule(tipTask, 2000);
            tipPending = true;
        }

        // Sent even while a tip is pending. The handler answers decode_failed by requesting the
        // next preview frame, so scanning goes on.
        if (decodeHandler != null) {
            Message message = Message.obtain(decodeHandler, R.id.mlkit_icr_decode_failed);
            decodeHandler.sendMessage(message);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // On IOException or IllegalArgumentException the method returns without creating or
        // restarting the decoder.
        try {
            cameraManager.initCamera(surfaceHolder);
            cameraManager.preSetCameraCallback();
        } catch (IOException ioe) {
            SmartLog.e(TAG, "initCamera occur IOException");
            return;
        } catch (IllegalArgumentException e) {
            SmartLog.e(TAG, "initCamera occur IllegalArgumentException");
            return;
        }

        // The first success creates the handler, whose startDecoding starts the decode thread,
        // routes frames to it and starts the preview. Later calls, after a resume, only restart
        // the preview and the frame request.
        if (decodeHandler == null) {
            decodeHandler = new DecodeHandler(this, cameraManager);
            decodeHandler.startDecoding();
        } else {
            decodeHandler.restartPreview();
        }
    }

    /**
     * Run on the UI thread through runOnUiThread to resize the viewfinder to the display size that
     * the monitor found.
     */
    private static final class ViewRefresher implements Runnable {
        ViewfinderView viewfinderView;

        Point previewSize;

        public ViewRefresher(ViewfinderView view, Point size) {
            this.viewfinderView = view;
            this.previewSize = size;
        }

        @Override
        public void run() {
            SmartLog.w(TAG, "start to refresh view");
            viewfinderView.resize(previewSize);
            SmartLog.w(TAG, "refresh view end");
        }
    }

    /**
     * Polls every 50 ms for a viewfinder whose size differs from the display size, and posts a
     * ViewRefresher when it finds one. The weak reference keeps the thread from holding a
     * destroyed activity, and running is volatile so that stopMonitoring, called from the UI
     * thread, ends the loop.
     */
    private static final class UiMonitorThread extends Thread {
        private WeakReference<CaptureActivity> activityRef;
        private volatile boolean running = true;

        public UiMonitorThread(CaptureActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void stopMonitoring() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                CaptureActivity activity = activityRef.get();
                // A cleared reference or a destroyed activity skips the check, but the loop keeps
                // running until stopMonitoring is called.
                if (activity != null && !activity.isDestroyed()) {
                    ViewfinderView viewfinderView = activity.viewfinderView;
                    Point screenSize = DisplayUtil.getDisplaySize(activity);
                    int vWidth = viewfinderView.getWidth();
                    int vHeight = viewfinderView.getHeight();

                    if (vWidth != screenSize.x || vHeight != screenSize.y) {
                        activity.runOnUiThread(new ViewRefresher(viewfinderView, screenSize));
                    }
                }

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    SmartLog.e("UIMonitorThread", "InterruptedException e = " + e.getMessage());
                }
            }
        }
    }
}
