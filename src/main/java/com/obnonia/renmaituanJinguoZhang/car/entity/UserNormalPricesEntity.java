/*
 * One named price entry: a name, an int type and prices as a double; being a double, the value can
 * carry binary rounding, so format it before showing it.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class UserNormalPricesEntity {

    private String name;
    private int type;
    private double prices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }
}
