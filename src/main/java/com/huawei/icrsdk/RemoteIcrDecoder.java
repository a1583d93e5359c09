/*
 * Bridges ICR card detection to a dynamically loaded remote delegate that RemoteIcrInitializer
 * supplies, keeping one decoder per static instance key. The key set through setInstanceKey
 * selects which cached decoder and initializer both getInstance methods return. loadDynamicModule
 * loads or downloads the module; detect2 initializes on first use, converts the MLFrame into a
 * parcel, shrinking large bitmaps by a memory-dependent threshold, and forwards it; release2
 * destroys the delegate and releases the module. initializeDecoder stores device total memory in a
 * static field that buildFrameParcel later reads, and the public instance methods are synchronized
 * on the instance.
 */
package com.huawei.icrsdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;

import com.huawei.hms.common.Preconditions;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.card.icr.IRemoteIcrDecoderDelegate;
import com.huawei.hms.ml.common.card.icr.IcrDetectorFrameParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorParcel;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * ICR decoder remote service.
 */
public class RemoteIcrDecoder {
    private static final String TAG = "MLICR_SDK_RemoteIcrDecoder";

    /**
     * Shared by every instance and read by both getInstance methods, so changing it switches which
     * cached decoder and initializer all later calls use.
     */
    private static String instanceKey;

    /**
     * Holds one decoder per instanceKey, and entries are never removed. The map is static and is
     * only used inside the synchronized getInstance.
     */
    private static HashMap<String, RemoteIcrDecoder> instances = new HashMap<>();

    /**
     * Holds 0 until an initializeDecoder call reaches the memory read, which makes
     * buildFrameParcel use the smaller 720 threshold.
     */
    private static long totalMemoryMb;

    /**
     * Per-instance flag set only after a non-negative init result and cleared by release2.
     */
    private boolean initialized = false;

    private RemoteIcrDecoder() {
    }

    /**
     * Obtain the current pluging tag.
     *
     * @return Current plugging tag.
     */
    public static String getInstanceKey() {
        return instanceKey;
    }

    /**
     * Singleton. During each plugging, instances are stored by key and the instance is returned directly.
     *
     * @return RemoteIcrDecoder instance.
     */
    public static synchronized RemoteIcrDecoder getInstance() {
        String instanceKey = RemoteIcrDecoder.getInstanceKey();
        // A null key is cached like any other, since HashMap accepts null keys.
        if (instances.containsKey(instanceKey)) {
            return instances.get(instanceKey);
        }
        RemoteIcrDecoder instance = new RemoteIcrDecoder(instanceKey);
        instances.put(instanceKey, instance);
        return instance;
    }

    private RemoteIcrDecoder(String instanceKey) {
    }

    private static long getTotalMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, so 4294967296 bytes gives 4096.
        return memoryInfo.totalMem / 1024 / 1024;
    }

    /**
     * Initialize.
     *
     * @param context Current context.
     * @param icrDetectorOptionsParcel Configuration parameters.
     * @return Return initialization result.
     */
    public synchronized int initializeDecoder(Context context, IcrDetectorOptionsParcel icrDetectorOptionsParcel) {
        // At most two attempts are made; the second runs only if the first fails and
        // switchDynamicContext succeeds.
        boolean isRetry = false;
        while (true) {
            IInitializer initializer = RemoteIcrInitializer.getInstance();
            IInterface dynamicDelegate = initializer.getDynamicDelegate();
            // With no delegate the module is not loaded, so this fails at once without a retry.
            if (dynamicDelegate == null) {
                return -1;
            }
            try {
                Context dynamicContext = initializer.getDynamicContext();

                int result = ((IRemoteIcrDecoderDelegate) dynamicDelegate)
                    .initial(ObjectWrapper.wrap(dynamicContext), icrDetectorOptionsParcel);
                // 获取内存用来初始化总内存大小
                totalMemoryMb = getTotalMemoryMb(context);
                // Memory is read only after initial returns, so an exception from initial leaves
                // totalMemoryMb unchanged; a negative result falls through to the retry check.
                if (result >= 0) {
                    initialized = true;
                    return result;
                }
            } catch (Exception e) {
                SmartLog.e(TAG, "initial Exception" + " e: " + e);
            } catch (Throwable e) {
                SmartLog.e(TAG, "initial Throwable" + " e: " + e);
            }
            // isRetry is tested first, so a second failure returns -1 without switching context
            // again.
            if (isRetry || !initializer.switchDynamicContext()) {
                return -1;
            }
            isRetry = true;
        }
    }

    /**
     * Load the plugin, downloading it if needed.
     *
     * @param context Download context.
     */
    public synchronized void loadDynamicModule(Context context) {
        // The initializer is given the context first, then the adapter manager is asked to
        // download the module if needed.
        RemoteIcrInitializer.getInstance().initial(context);
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, RemoteIcrInitializer.getInstance());
    }

    /**
     * setInstanceKey.
     *
     * @param instanceKey set instanceKey.
     */
    public void setInstanceKey(String instanceKey) {
        // Writes the static key, so it affects every caller of both getInstance methods, not just
        // this instance.
        RemoteIcrDecoder.instanceKey = instanceKey;
    }

    /**
     * Read an asset file into a string.
     *
     * @param context get read file context.
     * @param assetName get read file name.
     * @return The string of file.
     */
    public static String readAssetToString(Context context, String assetName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            inputStreamReader = new InputStreamReader(assetManager.open(assetName),"UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            // Lines are appended without a separator, so line breaks are dropped, which still
            // leaves JSON parseable.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an open or read failure the text read so far is returned, which is empty when the
            // asset cannot be opened.
            SmartLog.e(TAG, "getJsonString failed");
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                SmartLog.e(TAG, "reader.close failed");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Detect the image.
     *
     * @param context Current context.
     * @param remoteParcelOptions Remote plugin parameters.
     * @param frame Detected content.
     * @param icrDetectorOptionsParcel Configuration parameters.
     * @return Detect card result.
     */
    public synchronized IcrDetectorParcel detect2(Context context, Bundle remoteParcelOptions, MLFrame frame, IcrDetectorOptionsParcel icrDetectorOptionsParcel) {
        // The first detect2 call initializes with the same options; on failure it returns null and
        // the next call tries again.
        if (!initialized) {
            int initRet = initializeDecoder(context, icrDetectorOptionsParcel);
            if (initRet >= 0) {
                initialized = true;
            }
        }
        if (!initialized) {
            return null;
        }
        RemoteIcrInitializer icrInitializer = RemoteIcrInitializer.getInstance();
        // Each call also checks that the module is still available before the delegate is used.
        if (!AvailableAdapterManager.getInstance().isAvailable(context, icrInitializer)) {
            return null;
        }

        IInterface dynamicDelegate = RemoteIcrInitializer.getInstance().getDynamicDelegate();
        if (dynamicDelegate == null) {
            return null;
        }
        try {
            IcrDetectorFrameParcel detectorFrameParcel = buildFrameParcel(frame);
            return ((IRemoteIcrDecoderDelegate) dynamicDelegate)
                .detect(remoteParcelOptions, detectorFrameParcel, icrDetectorOptionsParcel);
        } catch (Exception e) {
            // Failures while building the parcel or in the remote call are logged and returned as
            // null, like the not-ready cases.
            SmartLog.d(TAG, "detect" + " Exception " + " e: " + e);
            return null;
        }
    }

    private static IcrDetectorFrameParcel buildFrameParcel(MLFrame frame) {
        Bitmap bitmap = frame.readBitmap();
        if (bitmap != null) {
            // 获取图片宽高分别一个为短边,一个为长边,缩放短边
            int shortestSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // 短边缩放阈值,总内存不低于1500MB时使用1080
            int defaultWidth = 720;
            if (totalMemoryMb >= 1500) {
                defaultWidth = 1080;
            }
            // Example: a 1440x2560 bitmap with 1000 MB total memory gives threshold 720, ratio 2.0
            // and a 720x1280 copy; with 2000 MB the threshold is 1080 and the ratio about 1.33,
            // giving about 1080x1920; a shortest side of 600 gives 0.83, clamped to 1.0, so no
            // scaling.
            float minScale = shortestSide * 1.0f / defaultWidth;
            double shrinkRatio = minScale;
            if (minScale < 1.0f) {
                shrinkRatio = 1.0f;
            }
            if (shrinkRatio > 1.0f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / shrinkRatio),
                        (int) (bitmap.getHeight() / shrinkRatio), true);
            }
        }
        ByteBuffer byteBuffer = frame.getByteBuffer();
        // At least one of bitmap or byte buffer must be present, or this check fails before any
        // parcel is built.
        Preconditions.checkState(bitmap != null || byteBuffer != null,
                "bitmap and byteBuffer can't be empty at the same time");

        MLFrame.Property property = frame.acquireProperty();
        MLFrame.Property.Ext ext = frame.acquireProperty().getExt();
        int recType = frame.getRecMode();
        IcrDetectorFrameParcel detectorFrameParcel;
        // The two branches build the same parcel, except that a present Ext also adds its rect.
        if (ext == null) {
            detectorFrameParcel = new IcrDetectorFrameParcel.Builder().setBytes(
                    byteBuffer != null ? byteBuffer.array() : null).setBitmap(bitmap).setFormat(recType)
                    .setWidth(property.getWidth()).setHeight(property.getHeight())
                    .setRotation(property.getQuadrant()).build();
        } else {
            detectorFrameParcel = new IcrDetectorFrameParcel.Builder().setBytes(
                    byteBuffer != null ? byteBuffer.array() : null).setBitmap(bitmap).setFormat(recType)
                    .setRect(ext.getRect()).setWidth(property.getWidth()).setHeight(property.getHeight())
                    .setRotation(property.getQuadrant()).build();
        }
        return detectorFrameParcel;
    }

    /**
     * Remote plugin destruction.
     *
     * @return Destroy result code.
     */
    public synchronized int destroy2() {
        // Uses whatever delegate the initializer currently holds, returning -1 when none is loaded
        // or the remote call fails.
        IInterface dynamicDelegate = RemoteIcrInitializer.getInstance().getDynamicDelegate();
        if (dynamicDelegate == null) {
            return -1;
        }
        try {
            return ((IRemoteIcrDecoderDelegate) dynamicDelegate).destroy();
        } catch (Exception e) {
            SmartLog.d(TAG, "destroy" + " Exception" + " e: " + e);
        } catch (Throwable e) {
            SmartLog.d(TAG, "destroy" + " Throwable" + " e: " + e);
        }
        return -1;
    }

    /**
     * Remote plugin release.
     * @param context Current context.
     */
    public synchronized void release2(Context context) {
        // destroy2 runs only after a successful init, and the flag is cleared whatever destroy2
        // returns, so the next detect2 initializes again.
        if (initialized) {
            destroy2();
            initialized = false;
        }
        // The adapter manager is released first, then the initializer for the current key.
        AvailableAdapterManager.getInstance().release(context);
        RemoteIcrInitializer.getInstance().release();
    }
}
