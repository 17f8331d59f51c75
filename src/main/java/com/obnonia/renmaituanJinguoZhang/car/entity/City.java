/*
 * Stores one city as a LitePal model: its name, initials, two int codes, a city code string, a
 * double point and a list of Area records.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;
import org.litepal.crud.DataSupport;

public class City extends DataSupport {

    private String name;
    private String carInitials;
    /**
     * adcode and provAdcode are ints defaulting to 0, while cityCode is a String, so the three
     * can't be compared without conversion.
     */
    private int adcode;
    private int provAdcode;
    private String cityCode;
    private double lat;
    private double lng;
    /**
     * Area also extends DataSupport; the list is null until set and holds Area objects, not their
     * codes.
     */
    private List<Area> citys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarInitials() {
        return carInitials;
    }

    public void setCarInitials(String carInitials) {
        this.carInitials = carInitials;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public int getProvAdcode() {
        return provAdcode;
    }

    public void setProvAdcode(int provAdcode) {
        this.provAdcode = provAdcode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<Area> getCitys() {
        return citys;
    }

    public void setCitys(List<Area> citys) {
        this.citys = citys;
    }
}
