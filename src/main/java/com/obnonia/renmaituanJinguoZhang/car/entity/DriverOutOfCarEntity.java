/*
 * Carries a single ytId String, null until set.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class DriverOutOfCarEntity {

    private String ytId;

    public String getYtId() {
        return ytId;
    }

    public void setYtId(String ytId) {
        this.ytId = ytId;
    }
}
