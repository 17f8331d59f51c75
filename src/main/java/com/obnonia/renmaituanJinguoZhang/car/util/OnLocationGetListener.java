/*
 * Callback receiving a located position and its reverse-geocoded result.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

public interface OnLocationGetListener {
    void onLocationGet(PositionEntity locationGet);

    void onRegecodeGet(PositionEntity positionEntity); //反地理编码结果
}
