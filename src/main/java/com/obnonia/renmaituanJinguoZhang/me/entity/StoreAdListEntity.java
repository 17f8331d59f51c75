/*
 * Adds an int id to AdvBean's members; the id stays 0 until setId is called, since nothing else in
 * this class sets it.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.shop.entity.AdvBean;

/**
 * A saved advertisement of the own shop: AdvBean's name and url plus its id.
 */
public class StoreAdListEntity extends AdvBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
