// Stand-in for the HMS ML SDK's MLApplication. The app never initialises the ML SDK with a
// context, so there is none to give.
package com.huawei.hms.mlsdk.common;

import android.content.Context;

public class MLApplication {
    private static final MLApplication INSTANCE = new MLApplication();

    public static MLApplication getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return null;
    }
}
