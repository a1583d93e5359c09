package com.huawei.hms.framework.network.grs.sdkinfo;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

/**
 * Application state data reporting, collecting basic information
 */
public class SdkVersionData extends HianalyticsBaseData {
    /**
     * SdkVersionData
     */
    public SdkVersionData() {
        super();
        // Every analytics report built from this object carries this SDK version.
        put("sdk_version", "5.0.6.301");
    }
}
