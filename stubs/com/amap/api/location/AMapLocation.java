// Stand-in for AMap's location fix: the city the stand-in client was set to (see AMapLocationClient),
// error code 0, the time of the fix; the finer address parts are empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;

    public AMapLocation(String city) {
        super("amap");
        this.city = city;
        setTime(System.currentTimeMillis());
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return 0;
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return city;
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }

    public String getBuildingId() {
        return "";
    }

    public String getFloor() {
        return "";
    }
}
