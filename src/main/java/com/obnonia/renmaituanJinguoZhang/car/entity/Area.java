/*
 * Stores one named area with two int codes as a LitePal model; extending DataSupport lets LitePal
 * persist its fields as columns.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import org.litepal.crud.DataSupport;

public class Area extends DataSupport {

    private String name;
    /**
     * Both codes are ints and read 0 when unset.
     */
    private int adcode;
    private int areaAdcode;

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

    public int getAreaAdcode() {
        return areaAdcode;
    }

    public void setAreaAdcode(int areaAdcode) {
        this.areaAdcode = areaAdcode;
    }
}
