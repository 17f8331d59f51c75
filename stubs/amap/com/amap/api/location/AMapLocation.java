/*
 * Stands in for the AMap SDK class AMapLocation: one location fix, an android.location.Location
 * with the address fields and error code of the SDK. Here every fix is built by LocationSetting
 * from the location setting (system properties amap.*).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    String province;
    String city;
    String district;
    String street;
    String streetNum;
    String address;
    String cityCode;
    String adCode;
    int errorCode;
    String errorInfo;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
