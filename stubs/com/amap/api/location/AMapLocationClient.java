// Stand-in for AMap's location client; no location service can be reached here.
// Setting: the System property "amap.city" names the city this device is in (default 北京市).
// startLocation() reports it once to the listener the way the real client does: its lookup runs on a thread
// of its own and takes about a second (LOOKUP_MS), then the fix is handed to the main thread. Nothing is
// reported after onDestroy().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long LOOKUP_MS = 1000;
    private AMapLocationListener listener;
    private volatile boolean destroyed;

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
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Thread.sleep(LOOKUP_MS);
            } catch (InterruptedException e) {
                return;
            }
            main.post(() -> {
                if (!destroyed) {
                    listener.onLocationChanged(location);
                }
            });
        }, "AMapLocationClient").start();
    }

    public void onDestroy() {
        destroyed = true;
    }
}
