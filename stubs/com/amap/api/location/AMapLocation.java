// Stand-in for AMap location SDK (com.amap.api.location.AMapLocation): one location fix.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private final double latitude;
    private final double longitude;
    private final String cityCode;
    private final String city;
    private final int errorCode;

    /**
     * Unlike AMap's class, which extends android.location.Location, this stub sets its five fields
     * once here.
     */
    public AMapLocation(double latitude, double longitude, String cityCode, String city, int errorCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.city = city;
        this.errorCode = errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == LOCATION_SUCCESS ? "success" : "location failed";
    }
}
