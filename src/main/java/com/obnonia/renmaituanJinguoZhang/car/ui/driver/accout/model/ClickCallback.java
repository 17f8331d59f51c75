/*
 * Reports a click on an item by its string id and its position.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model;

public interface ClickCallback {
    void ItemClick(String id, int position);
}
