// Stand-in for AMap's location callback (see AMapLocationClient for what calls it).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
