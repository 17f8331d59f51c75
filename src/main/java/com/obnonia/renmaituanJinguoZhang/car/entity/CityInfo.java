/*
 * Wraps a list of Province objects in one content field, which is null until set.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class CityInfo {

    private List<Province> content;

    public List<Province> getContent() {
        return content;
    }

    public void setContent(List<Province> content) {
        this.content = content;
    }
}
