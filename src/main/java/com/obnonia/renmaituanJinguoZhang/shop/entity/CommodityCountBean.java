/*
 * Holds a single count, which is 0 until setCount is called.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Number of commodities a merchant offers.
 */
public class CommodityCountBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
