// Stand-in for the HMS ML SDK's IInitializer: loads a dynamic (remote) module.
package com.huawei.hms.mlsdk.dynamic;

import android.content.Context;
import android.os.IInterface;

public interface IInitializer {
    IInterface getDynamicDelegate();

    Context getDynamicContext();

    boolean switchDynamicContext();
}
