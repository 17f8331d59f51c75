/*
 * Keeps a province as a LitePal DataSupport model: its name, an int adcode and the City entries
 * under it. Because adcode is an int, any leading zeros of a code are not kept.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;
import org.litepal.crud.DataSupport;

public class Province extends DataSupport {

    private String name;
    private int adcode;
    private List<City> areas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public List<City> getAreas() {
        return areas;
    }

    public void setAreas(List<City> areas) {
        this.areas = areas;
    }
}
