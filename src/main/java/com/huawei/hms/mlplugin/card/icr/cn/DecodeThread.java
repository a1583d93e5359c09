/*
 * Runs a background thread with its own Looper that hosts an IcrDecodeHandler for card decoding.
 * Other threads get that handler through getHandler, which blocks until run has created it. Call
 * setCallback before start, because run hands the callback to the handler only once, when it
 * creates it.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.util.concurrent.CountDownLatch;

/**
 * A capture decoding thread that defines an identification card processing handler.
 */
public class DecodeThread extends Thread {

    private static final String TAG = "DecodeThread";

    private final Context context;

    private final Handler resultHandler;

    private final CountDownLatch handlerReady;

    private Handler decodeHandler;

    private CaptureCallback callback;

    public DecodeThread(Context context, Handler resultHandler) {
        this.resultHandler = resultHandler;
        this.context = context;
        handlerReady = new CountDownLatch(1);
    }

    public void setCallback(CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Looper.prepare();
        decodeHandler = new IcrDecodeHandler(context, resultHandler, callback);
        // Opened only after decodeHandler is assigned, so a caller waiting in getHandler finds the
        // handler set.
        handlerReady.countDown();
        Looper.loop();
    }

    public Handler getHandler() {
        try {
            // If the wait is interrupted before run reaches countDown, getHandler may return null.
            handlerReady.await();
        } catch (InterruptedException ex) {
            SmartLog.e(TAG, MessageBuilder.startMessage("failed to get handler:").append(ex.getMessage()).toString());
        }
        return decodeHandler;
    }

}
