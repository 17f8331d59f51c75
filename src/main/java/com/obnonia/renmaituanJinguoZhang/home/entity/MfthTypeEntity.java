/*
 * Serializable bean of an int id and a name, each with a getter and setter. ProductDetailEntity's
 * attribute rows extend it to add prices.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * One commodity class (tab) of a list page.
 */
public class MfthTypeEntity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
