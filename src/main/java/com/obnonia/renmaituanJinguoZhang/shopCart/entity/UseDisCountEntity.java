/*
 * Describes one discount offered in the select dialog, by its full price amount and whether the
 * user has picked it.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

/**
 * One discount offered in the select dialog.
 */
public class UseDisCountEntity implements Serializable {
    private double fullPrice;
    /**
     * False until the dialog sets it.
     */
    private boolean select;

    public double getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
