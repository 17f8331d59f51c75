/*
 * Holds one location reading as a mutable bean: position and address fields as text, with bearing,
 * speed and altitude as numbers, each read and written only through its own getter and setter.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class AMapLocationGetEntity {

    /**
     * Latitude and longitude are Strings, so numeric use needs a parse; Double.parseDouble throws
     * NullPointerException on an unset value and NumberFormatException on non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String city;
    private String cityCode;
    private String address;
    /**
     * Unset bearing and speed read as 0.0f, the same as a real zero reading.
     */
    private float bearing;
    private float speed;
    private double altitude;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
