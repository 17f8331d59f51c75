/*
 * Carries a single total as a double that reads 0.0 until set; nothing here sums the items.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * Total of the chosen cart items.
 */
public class StatisticEntity implements Serializable {
    private double totalAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
