/*
 * Turns camera preview frames into ID card results on the decode thread. A decode message carries
 * NV21 bytes, which are converted to a bitmap, rotated, cropped to the on-screen framing rectangle
 * plus a margin, and handed to an asynchronous card analyzer set up for the front or back side.
 * Listeners built with this handler lead to onCardResult and notifyRecFailed, which post success,
 * side-error or failure messages to the result handler. A quit message stops the analyzer and ends
 * the thread's Looper. currentBitmap, the last cropped frame, is shared between frame processing
 * and result delivery.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.huawei.hms.ml.common.utils.NV21ToBitmapConverter1;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzerSetting;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class IcrDecodeHandler extends Handler {

    private static final String TAG = "DecodeHandler";

    private MLIcrAnalyzer analyzer;
    private final Handler resultHandler;
    private CaptureCallback callback;
    private MLCnIcrCapture capture;
    private Context context;

    /**
     * Cleared by the quit message; after that, handleMessage drops every message, including decode
     * requests still queued.
     */
    private boolean running = true;

    /**
     * Last cropped frame. It serves as the fallback card image in success results and as the image
     * in rec-failed results, and it is set to null on quit.
     */
    private Bitmap currentBitmap;

    private NV21ToBitmapConverter1 converter;
    /**
     * Holds the string form of recently read cards for shouldDeliverCard; at most 8 entries.
     */
    private BoundedList<String> recentCards = new BoundedList<>(8);

    public IcrDecodeHandler(Context context, Handler resultHandler,
                     CaptureCallback callback) {
        this.context = context;
        this.resultHandler = resultHandler;
        this.callback = callback;
        this.capture = MLCnIcrCapture.getInstance();
        this.converter = new NV21ToBitmapConverter1(context);
        // The analyzer's side is fixed here from the capture singleton, while onCardResult reads
        // isFront again for each result.
        String sideType = capture.isFront() ? "FRONT" : "BACK";
        MLIcrAnalyzerSetting setting = new MLIcrAnalyzerSetting.Factory().setSideType(sideType).create();
        this.analyzer = MLCardAnalyzerFactory.getInstance().getIcrAnalyzer(setting);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        int what = message.what;
        if (what == R.id.mlkit_icr_decode) {
            byte[] nv21Data = (byte[]) message.obj;
            Point previewFrameSize = callback.getCameraResolution();
            SmartLog.i(TAG,
                MessageBuilder.startMessage("decode width ").append(previewFrameSize.x).append(" height ")
                    .append(previewFrameSize.y)
                    .toString());
            currentBitmap = converter.convert(nv21Data, previewFrameSize.x, previewFrameSize.y, previewFrameSize.x,
                previewFrameSize.y, 0);
            // A frame that cannot be converted is reported as a failure without reaching the
            // analyzer.
            if (currentBitmap == null) {
                sendDecodeFailed();
                return;
            }
            Rect cropRect = callback.getFramingRect();
            int rotation = callback.getRotation();
            // A 15 dp margin widens each side of the crop. It is capped at cropRect.left so the
            // left edge cannot go negative; for example, left 20 px with a 45 px boost gives a
            // boost of 20 and a left edge of 0.
            int boost = DisplayUtil.dpToPx(context, 15.0F);
            if (boost > cropRect.left) {
                boost = cropRect.left;
            }

            // Top is clamped to 0 separately, while right and bottom may grow past the frame; that
            // overflow is checked after scaling.
            cropRect = new Rect(cropRect.left - boost, Math.max(0, cropRect.top - boost), cropRect.right + boost,
                cropRect.bottom + boost);
            // These frame sizes are replaced after rotation; cropWidth and cropHeight are still in
            // preview coordinates at this point.
            int frameWidth = currentBitmap.getWidth();
            int frameHeight = currentBitmap.getHeight();
            int cropWidth = cropRect.right - cropRect.left;
            int cropHeight = cropRect.bottom - cropRect.top;
            Point previewSize = CaptureActivity.awaitPreviewSize();

            // Preview frame is rotated, need to rotate image as well.
            // Rotate the image.
            int[] offset = new int[2];
            // The offset stays 0 for left-to-right layouts and is only filled in for right-to-left
            // ones.
            boolean isLeftRight = false; // The default is right to left.
            Window window = ((Activity) context).getWindow();
            View decorView = window.getDecorView();
            if (decorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                isLeftRight = true;
            }
            if (!isLeftRight) {
                // If no preview size is available, both offsets stay 0; otherwise the offset is
                // the difference between the preview size and the real screen size, and only the x
                // part shifts the crop.
                Point realSize = CaptureActivity.awaitPreviewSize();
                if (realSize != null) {
                    Point screenSize = DisplayUtil.getRealScreenSize(context);
                    offset[0] = (realSize.x - screenSize.x);
                    offset[1] = (realSize.y - screenSize.y);
                }
            }

            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap rotatedBitmap = Bitmap
                .createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);

            frameWidth = rotatedBitmap.getWidth();
            frameHeight = rotatedBitmap.getHeight();

            int left = cropRect.left + offset[0];
            int top = cropRect.top;

            // Maps preview coordinates to rotated-bitmap pixels, multiplying before dividing so
            // integer division loses less; e.g. width 720, preview 1080, left 180 gives
            // 720*180/1080 = 120.
            left = frameWidth * left / previewSize.x;
            top = frameHeight * top / previewSize.y;

            cropWidth = frameWidth * cropWidth / previewSize.x;
            cropHeight = frameHeight * cropHeight / previewSize.y;

            // A crop that reaches past the right or bottom edge would make createBitmap throw, so
            // the frame is dropped and reported as a failure instead.
            if (left + cropWidth > rotatedBitmap.getWidth() ||
                top + cropHeight > rotatedBitmap.getHeight()) {
                currentBitmap =
                    null;
            } else {
                currentBitmap = Bitmap.createBitmap(rotatedBitmap, left, top, cropWidth, cropHeight);
            }

            if (currentBitmap == null) {
                sendDecodeFailed();
                return;
            }

            // The start time goes to the success listener together with this handler.
            long mStartTime = System.currentTimeMillis();
            MLFrame frame = MLFrame.fromBitmap(currentBitmap);
            frame.setRecMode(1);

            // Analysis runs asynchronously and handleMessage returns at once; the result later
            // reads currentBitmap as it stands at that moment.
            analyzer.asyncAnalyseFrame(frame)
                .addOnSuccessListener(new DecodeSuccessListener(this, mStartTime))
                .addOnFailureListener(new DecodeFailureListener(this));
        } else if (what == R.id.mlkit_icr_quit) {
            // The flag is set first so later queued messages are ignored once the Looper is being
            // shut down.
            running = false;
            try {
                // Terminate the text detector.
                analyzer.stop();
            } catch (IOException e) {
                SmartLog.e(TAG, "Exception thrown while trying to close icr detector!", e);
            }
            currentBitmap = null;
            // Ends Looper.loop in the thread that runs this handler, which lets DecodeThread.run
            // return.
            Looper.myLooper().quit();
        }
    }

    /**
     * Posts a rec-failed message whose result holds only the last cropped frame; all text fields
     * are left unset.
     */
    final void notifyRecFailed() {
        MLCnIcrCaptureResult captureResult = new MLCnIcrCaptureResult();
        captureResult.cardBitmap = currentBitmap;
        if (resultHandler != null) {
            Message.obtain(resultHandler, R.id.mlkit_icr_rec_failed, captureResult).sendToTarget();
        }
    }

    /**
     * Compared with 2000 in shouldDeliverCard; above that, any card with return code 0 is
     * delivered without confirmation.
     */
    long elapsedTime;

    /**
     * Holds back a read until it is confirmed. The same string must be seen twice, or the list
     * must already be full, or elapsedTime must exceed 2000. For example, a read A is stored and
     * returns false, and a second A returns true. Reads A then B store both and return false each
     * time. A repeated string is never stored twice.
     */
    private boolean shouldDeliverCard(MLIdCard idCard) {
        if (elapsedTime > 2000L) {
            return true;
        }
        if (recentCards.isFull()) {
            return true;
        }
        String cardString = idCard.toString();
        if (recentCards.contains(cardString)) {
            return true;
        } else {
            recentCards.offer(cardString);
            return false;
        }
    }

    /**
     * Awakened when the image analysis is successful.
     *
     * @param idCard Identify the card information.
     */
    final void onCardResult(MLIdCard idCard) {
        SmartLog.i(TAG,
            MessageBuilder.startMessage("Analyzer return  isFront: ").append(capture.isFront()).append(" retCode: ")
                .append(idCard.getRetCode()).append(" getSideType: ").append(idCard.getSideType())
                .toString());
        // Update the overlay UI based on the identification result.
        if (idCard.getRetCode() == -5) {
            callback.updateTip(false);
        } else if (idCard.getRetCode() == -6) {
            callback.updateTip(true);
        }
        if (capture.isFront()) {
            // Short-circuiting means shouldDeliverCard only runs for return code 0, so failed
            // reads never enter recentCards.
            if (idCard.getRetCode() == 0 && shouldDeliverCard(idCard)) {
                // With no result handler, a confirmed card is dropped and nothing is sent.
                if (resultHandler != null) {
                    // In front mode, a card reported with side type 2 becomes a side-error message
                    // carrying that value in arg1.
                    if (idCard.getSideType() == 2) {
                        Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_sideError);
                        message.arg1 = 2;
                        message.sendToTarget();
                    } else {
                        MLCnIcrCaptureResult captureResult = new MLCnIcrCaptureResult();
                        captureResult.name = idCard.getName();
                        captureResult.sex = idCard.getSex();
                        captureResult.nation = idCard.getNation();
                        captureResult.birthday = idCard.getBirthday();
                        captureResult.address = idCard.getAddress();
                        captureResult.idNum = idCard.getIdNum();
                        captureResult.sideType = idCard.getSideType();
                        // The analyzer's own card image is preferred; otherwise the cropped frame
                        // is used.
                        if (idCard.getCardBitmap() != null) {
                            captureResult.cardBitmap = idCard.getCardBitmap();
                        } else {
                            captureResult.cardBitmap = currentBitmap;
                        }

                        // The front result is rejected only when the ID number, name and sex are
                        // all empty; any one of them is enough to report success.
                        if ((captureResult.idNum == null || TextUtils.isEmpty(captureResult.idNum)) &&
                            (captureResult.name == null || TextUtils.isEmpty(captureResult.name)) &&
                            (captureResult.sex == null || TextUtils.isEmpty(captureResult.sex))) {
                            sendDecodeFailed();
                            return;
                        }
                        Message.obtain(resultHandler, R.id.mlkit_icr_decode_succeeded, captureResult).sendToTarget();
                    }
                }
            } else {
                sendDecodeFailed();
            }
        } else {
            // Back mode mirrors front mode, with side type 1 as the wrong side.
            if (idCard.getRetCode() == 0 && shouldDeliverCard(idCard)) {
                if (resultHandler != null) {
                    if (idCard.getSideType() == 1) {
                        Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_sideError);
                        message.arg1 = 1;
                        message.sendToTarget();
                    } else {
                        MLCnIcrCaptureResult captureResult = new MLCnIcrCaptureResult();
                        captureResult.authority = idCard.getAuthority();
                        captureResult.validDate = idCard.getValidDate();
                        captureResult.sideType = idCard.getSideType();
                        if (idCard.getCardBitmap() != null) {
                            captureResult.cardBitmap = idCard.getCardBitmap();
                        } else {
                            captureResult.cardBitmap = currentBitmap;
                        }

                        // A back result counts as success only with a non-empty valid date; the
                        // authority may be empty.
                        if (captureResult.validDate != null && !TextUtils.isEmpty(captureResult.validDate)) {
                            Message.obtain(resultHandler, R.id.mlkit_icr_decode_succeeded, captureResult).sendToTarget();
                        } else {
                            sendDecodeFailed();
                        }
                    }
                }
            } else {
                sendDecodeFailed();
            }
        }
    }

    /**
     * Sends a failure message with no payload; it does nothing when there is no result handler.
     */
    private void sendDecodeFailed() {
        if (resultHandler != null) {
            Message.obtain(resultHandler, R.id.mlkit_icr_decode_failed).sendToTarget();
        }
    }

}
