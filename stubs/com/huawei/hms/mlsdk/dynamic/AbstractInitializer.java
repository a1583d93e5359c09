// Stand-in for the HMS ML SDK's AbstractInitializer. The dynamic modules come with HMS Core, which
// is not on this device, so none is ever loaded: there is no delegate and no other context.
package com.huawei.hms.mlsdk.dynamic;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AbstractInitializer implements IInitializer {
    private Context context;

    public void initial(Context context) {
        this.context = context;
    }

    @Override
    public IInterface getDynamicDelegate() {
        return null;
    }

    @Override
    public Context getDynamicContext() {
        return context;
    }

    @Override
    public boolean switchDynamicContext() {
        return false;
    }

    public abstract String getCreatorClass();

    public abstract void release();

    protected abstract int getMinApkVersion();

    protected abstract IInterface generateDynamicDelegateBridge(IBinder binder) throws Exception;

    protected abstract String getModuleName();
}
