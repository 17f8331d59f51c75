/*
 * Pairs a surcharge title with an int price, which holds whole numbers only and reads 0 when
 * unset.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class DriverSurcharge {

    private String title;
    private int price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
