/*
 * Holds a city name and its code, both fixed at construction. HeatCityAdapter shows only the name.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One hot city: its name and city code.
 */
public class HeatCityBean {
    private String city;
    private String cityId;

    public HeatCityBean(String city, String cityId) {
        this.city = city;
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }
}
