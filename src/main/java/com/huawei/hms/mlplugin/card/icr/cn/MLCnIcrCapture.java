package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.common.MLFrame;

/**
 * MLCnIcrCapture exposes the MLIcrCapture interface to users.
 */
public class MLCnIcrCapture {
    /**
     * String tag
     */
    private static final String TAG = MLCnIcrCapture.class.getSimpleName();

    /**
     * Identify success
     */
    private static final int CODE_SUCCESS = 0;

    /**
     * Identify fail
     */
    private static final int CODE_FAIL = -1;

    /**
     * Identify user cancel
     */
    private static final int CODE_CANCEL = -2;

    private CallBack callBack;

    private MLCnIcrCaptureResult result;

    /**
     * Passed to onFailure. onCardDectected does not reset it.
     */
    private int retCode = -1;

    /**
     * Picks the callback in onCardDectected: 0 success, -1 failure, -2 cancel.
     */
    private int status;

    private MLCnIcrCaptureConfig setting;

    /**
     * True from capture until CaptureActivity.onDestroy.
     */
    private boolean hasActivity = false;

    private MLCnIcrCapture() {
        setting = new MLCnIcrCaptureConfig.Factory().create();
    }

    /**
     * Obtains the singleton {@link MLCnIcrCapture} instance.
     *
     * @return {@link MLCnIcrCapture} object
     */
    public static synchronized MLCnIcrCapture getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * ID card recognition service calling call
     *
     * @param callBack class callback
     * @param context activity context
     */
    public void capture(CallBack callBack, Context context) {
        // While a capture page is open, this call does nothing and the new callBack is not kept.
        if (hasActivity) {
            return;
        }

        this.callBack = callBack;
        this.result = null;
        // Defaults to failure, so a page closed without a result reports failure.
        this.status = CODE_FAIL;

        SmartLog.i(TAG, "capture isFront " + isFront());

        if (!hasActivity) {
            hasActivity = true;
            Intent intent = new Intent(context, CaptureActivity.class);
            try {
                // A failure to start the page is reported through onDenied.
                context.startActivity(intent);
            } catch (Exception ex) {
                SmartLog.e(TAG, "Exception : open camera faild.");
                hasActivity = false;
                this.callBack.onDenied();
            }
        }
    }

    /**
     * Calls the property definition method, recognizing ID cards from images.
     *
     * @param bitmap recognition image
     * @param callback class callback
     */
    public void captureImage(Bitmap bitmap, CallBack callback) {
        if (bitmap == null || callback == null) {
            throw new IllegalArgumentException("MLGcrCapture::captureImage illegal arguments");
        }
        // Replaces any callBack already stored.
        callBack = callback;
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        MLIcrAnalyzer analyzer = MLCnIcrCaptureFactory.getDetector();
        if (analyzer != null) {
            analyzer.asyncAnalyseFrame(frame)
                    .addOnSuccessListener(new CardSuccessListener(bitmap)).addOnFailureListener(new CardFailureListener(bitmap));
        } else {
            // With no analyzer, a log line is written and the failure is reported to the callback.
            SmartLog.e("StaticImageProcessor", "Get icr Analyzer failed");
            callback.onFailure(CODE_FAIL, bitmap);
        }
    }

    /**
     * Obtain the recognition configuration
     *
     * @return configuration
     */
    public MLCnIcrCaptureConfig getSetting() {
        return setting;
    }

    /**
     * Check ID card side
     * @return front or back
     */
    public boolean isFront() {
        return setting.isFront();
    }

    /**
     * after recognized, call this method to notify the caller
     */
    public void onCardDectected() {
        // Each callBack is used at most once and then cleared. result and status are reset to
        // failure even when there is no callBack.
        if (callBack != null) {
            switch (status) {
                case CODE_SUCCESS:
                    callBack.onSuccess(result);
                    break;
                case CODE_FAIL:
                    // A failure without a card bitmap delivers nothing.
                    if (result != null && result.cardBitmap != null) {
                        callBack.onFailure(retCode, result.cardBitmap);
                    }
                    break;
                case CODE_CANCEL:
                    callBack.onCanceled();
                    break;
                default:
                    break;
            }

            callBack = null;
        }

        result = null;
        setStatus(CODE_FAIL);
    }

    /**
     * Records whether the ID capture activity is running.
     *
     * @param active true if the activity started, false if destroyed
     */
    public void setHasActivity(boolean active) {
        hasActivity = active;
    }

    /**
     * Sets the ID card recognition configuration.
     *
     * @param config ID Card recognition configuration
     */
    void setIcrCaptureConfig(MLCnIcrCaptureConfig config) {
        this.setting = config;
    }

    /**
     * Stores the result that is delivered to the callBack.
     * @param res ID Card recognition result
     */
    void setResult(MLCnIcrCaptureResult res) {
        this.result = res;
    }

    /**
     * set err ret code
     */
    public void setRetCode(int code) {
        this.retCode = code;
    }

    /**
     * this method is just for judging which kind of callBack function would be excuted.
     */
    public void setStatus(int st) {
        this.status = st;
    }

    /**
     * CallBack class
     */
    public interface CallBack {
        /**
         * success callBack
         *
         * @param result recognition result
         */
        public void onSuccess(MLCnIcrCaptureResult result);

        /**
         * identify fail
         *
         * @param errCode ret code
         * @param bitmap bitmap to recognize
         */
        public void onFailure(int errCode, Bitmap bitmap);

        /**
         * the capture page could not be opened
         */
        public void onDenied();

        /**
         * user cancel
         */
        public void onCanceled();
    }

    /**
     * singleton pattern
     */
    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, on the first getInstance call.
         */
        private static MLCnIcrCapture instance = new MLCnIcrCapture();
    }
}
