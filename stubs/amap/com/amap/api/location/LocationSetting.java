/*
 * Part of the stand-in for the AMap (Gaode) SDK; no SDK class of this name exists. There is no
 * location device here, so the position that the stand-in's location client, map "my location"
 * and reverse geocoder report comes from this setting: Java system properties, each with a plain
 * default (the AMap map's own default centre, Beijing):
 *   amap.latitude (39.90923), amap.longitude (116.397428), amap.province (北京市),
 *   amap.city (北京市), amap.district (东城区), amap.street (""), amap.streetNum (""),
 *   amap.address (北京市东城区), amap.cityCode (010), amap.adCode (110101).
 */
package com.amap.api.location;

public class LocationSetting {

    public static double latitude() {
        return Double.parseDouble(System.getProperty("amap.latitude", "39.90923"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("amap.longitude", "116.397428"));
    }

    public static String province() {
        return System.getProperty("amap.province", "北京市");
    }

    public static String city() {
        return System.getProperty("amap.city", "北京市");
    }

    public static String district() {
        return System.getProperty("amap.district", "东城区");
    }

    public static String street() {
        return System.getProperty("amap.street", "");
    }

    public static String streetNum() {
        return System.getProperty("amap.streetNum", "");
    }

    public static String address() {
        return System.getProperty("amap.address", "北京市东城区");
    }

    public static String cityCode() {
        return System.getProperty("amap.cityCode", "010");
    }

    public static String adCode() {
        return System.getProperty("amap.adCode", "110101");
    }

    /** A successful fix at the set position, as the location client and the map report it. */
    public static AMapLocation newLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(latitude());
        location.setLongitude(longitude());
        location.setTime(System.currentTimeMillis());
        location.province = province();
        location.city = city();
        location.district = district();
        location.street = street();
        location.streetNum = streetNum();
        location.address = address();
        location.cityCode = cityCode();
        location.adCode = adCode();
        location.errorCode = AMapLocation.LOCATION_SUCCESS;
        location.errorInfo = "success";
        return location;
    }
}
