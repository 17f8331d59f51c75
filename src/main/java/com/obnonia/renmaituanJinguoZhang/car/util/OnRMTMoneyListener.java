/*
 * Single callback that receives an AMap driving path together with live weather data.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.weather.LocalWeatherLive;

public interface OnRMTMoneyListener {
    void onRMTCountMoney(DrivePath path, LocalWeatherLive weatherLive);
}
