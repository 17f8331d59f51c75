/*
 * Holds a map point with its address, city and area code, all as Strings, in the same text form as
 * AMapLocationGetEntity's coordinates.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class MarkerCenterEntity {

    private String latitude;
    private String longitude;
    private String address;
    private String city;
    /**
     * areaCode stands where AMapLocationGetEntity has cityCode; the two beans share no type, so
     * copying between them is field by field.
     */
    private String areaCode;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
