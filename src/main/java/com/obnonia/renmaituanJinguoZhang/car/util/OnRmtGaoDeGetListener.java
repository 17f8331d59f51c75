/*
 * Callback for AMap results: a located entity, a reverse-geocoded POI, live weather, or a failure
 * message. Each outcome arrives through its own method.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.weather.LocalWeatherLive;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;

public interface OnRmtGaoDeGetListener {
    void onLocationGet(AMapLocationGetEntity amapLocationGetEntity);

    void onRegecodeGet(PoiItem poiItem);

    void onWeatherGet(LocalWeatherLive localWeatherLive);

    void onLocationFail(String message);
}
