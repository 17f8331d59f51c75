/*
 * Serializable holder for the opened-city list: a version number string and a list of City
 * entries, each reached through a plain getter and setter.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;

import java.io.Serializable;
import java.util.List;

/**
 * 开通城市列表信息
 */
public class CarDaCheEntity implements Serializable {

    private String versionNumber;//版本号

    /**
     * Serialising this object works only if every City in the list is serializable.
     */
    private List<City> provCityAreaList;//城市列表

    public List<City> getProvCityAreaList() {
        return provCityAreaList;
    }

    public void setProvCityAreaList(List<City> provCityAreaList) {
        this.provCityAreaList = provCityAreaList;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
