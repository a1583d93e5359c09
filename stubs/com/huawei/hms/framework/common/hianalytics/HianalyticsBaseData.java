// Stand-in for the HMS framework's HianalyticsBaseData: the key/value pairs of an analytics report.
// Nothing is reported here; the pairs are only kept.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HianalyticsBaseData {
    private final Map<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }
}
