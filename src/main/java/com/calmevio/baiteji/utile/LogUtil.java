package com.calmevio.baiteji.utile;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "baiteji";

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
