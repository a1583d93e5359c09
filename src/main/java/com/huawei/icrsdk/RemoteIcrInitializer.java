/*
 * Supplies the dynamic-loading settings for ICR detection: a minimum core version, a creator class
 * name and a module name read from a per-key JSON asset, and the step that turns the loaded binder
 * into a decoder delegate. Instances are cached under RemoteIcrDecoder's static instance key, so
 * that key decides both which asset file is read and which initializer the decoder gets.
 */
package com.huawei.icrsdk;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.common.card.icr.IRemoteIcrCreator;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ICR card scanning initializer class.
 */
public class RemoteIcrInitializer extends AbstractInitializer {
    private static final String TAG = "MLICR_SDK_RemoteIcrInitializer";

    /**
     * Entries are never removed, and the map is only used inside the synchronized getInstance.
     */
    private static HashMap<String, RemoteIcrInitializer> instances = new HashMap<>();

    // hms core version
    private static final int MIN_HMSCORE_VERSION_CODE = 10000300;

    private RemoteIcrInitializer() {
    }

    @Override
    protected int getMinApkVersion() {
        return MIN_HMSCORE_VERSION_CODE;
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder iBinder) throws Exception {
        // Each call asks the creator behind the binder for a new decoder delegate.
        return IRemoteIcrCreator.Stub.asInterface(iBinder).newRemoteIcrDecoderDelegate();
    }

    @Override
    public String getCreatorClass() {
        // The asset name is built from the current key, e.g. key "cn" reads
        // reflection-configuration-cn.json; the file is read again on every call.
        String plugClasspathJson = RemoteIcrDecoder
                .readAssetToString(MLApplication.getInstance().getAppContext(), "reflection-configuration-" + RemoteIcrDecoder.getInstanceKey() + ".json");
        String creatorClasspathTemplate = "";
        try {
            // A missing asset gives an empty string, which JSONObject rejects, and a missing
            // creatorClass key also throws; both cases leave the template empty, so an empty name
            // is returned.
            creatorClasspathTemplate = new JSONObject(plugClasspathJson).getString("creatorClass");
        } catch (JSONException e) {
            // do nothing
        }
        if (creatorClasspathTemplate.isEmpty()) {
            SmartLog.i(TAG, "Failed to get creatorClass reflection classpath");
            return "";
        }
        return creatorClasspathTemplate;
    }

    @Override
    protected String getModuleName() {
        String plugClasspathJson = RemoteIcrDecoder
                .readAssetToString(MLApplication.getInstance().getAppContext(), "reflection-configuration-" + RemoteIcrDecoder.getInstanceKey() + ".json");
        String moduleNameTemplate = "";
        try {
            // Same lookup as getCreatorClass but for moduleName, with the same empty result when
            // the asset or key is missing.
            moduleNameTemplate = new JSONObject(plugClasspathJson).getString("moduleName");
        } catch (JSONException e) {
            // do nothing
        }
        if (moduleNameTemplate.isEmpty()) {
            SmartLog.i(TAG, "Failed to get moduleName reflection classpath");
            return "";
        }
        return moduleNameTemplate;
    }

    /**
     * Singleton. During each plugging, instances are stored by key and the instance is returned directly.
     *
     * @return RemoteIcrInitializer instance.
     */
    public static synchronized RemoteIcrInitializer getInstance() {
        // The key comes from the decoder's static field, so decoder and initializer stay paired by
        // the same key.
        String instanceKey = RemoteIcrDecoder.getInstanceKey();
        if (instances.containsKey(instanceKey)) {
            return instances.get(instanceKey);
        }
        RemoteIcrInitializer instance = new RemoteIcrInitializer(instanceKey);
        instances.put(instanceKey, instance);
        return instance;
    }

    private RemoteIcrInitializer(String instanceKey) {
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        // Synchronized so reads of the delegate on this initializer are serialized; the decoder
        // fetches it on every init, detect and destroy.
        return super.getDynamicDelegate();
    }

    @Override
    public void release() {
        // Only logs: it does not call the superclass release and keeps the instance cached in the
        // map.
        SmartLog.d(TAG, "ICR excute release method");
    }
}
