// Stand-in for the HMS ML SDK's AvailableAdapterManager, which checks for and downloads HMS Core
// modules. HMS Core is not on this device: no module is available and none is downloaded.
package com.huawei.hms.mlsdk.internal.client.adapter;

import android.content.Context;

import com.huawei.hms.mlsdk.dynamic.IInitializer;

public class AvailableAdapterManager {
    private static final AvailableAdapterManager INSTANCE = new AvailableAdapterManager();

    public static AvailableAdapterManager getInstance() {
        return INSTANCE;
    }

    public void notifyDownloadIfNeeded(Context context, IInitializer initializer) {
    }

    public boolean isAvailable(Context context, IInitializer initializer) {
        return false;
    }

    public void release(Context context) {
    }
}
