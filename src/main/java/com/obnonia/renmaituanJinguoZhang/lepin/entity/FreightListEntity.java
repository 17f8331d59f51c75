/*
 * Serializable holder of a delivery name, its freight and a select mark that the caller sets.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One delivery choice with its freight.
 */
public class FreightListEntity implements Serializable {
    private String shippingName;
    /**
     * Freight is a double, so a sum of several charges can pick up binary rounding; format it
     * before display.
     */
    private double freight;
    private boolean select;

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
