// Stand-in for AMap's location client; no location service can be reached here.
// Setting: the System property "amap.city" names the city this device is in (default 北京市).
// startLocation() reports it once to the listener, later on the main thread as the real client does;
// nothing is reported after onDestroy().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean destroyed;

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = new AMapLocation(System.getProperty("amap.city", "北京市"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
    }
}
