/*
 * Static helpers in two groups. Two converters move between AMap's LatLng and the search SDK's
 * LatLonPoint, copying latitude and longitude unchanged. Three formatters turn metres and seconds
 * into display text.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Conversions between the map's and the search services' coordinates, and the distance and time
 * texts shown on the ride-hailing screens.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * Metres as text: under 1000 m in whole metres ("850米"), from 1 km on in kilometres with one
     * decimal ("1.5公里"), from 10 km on in whole kilometres ("12公里").
     */
    public static String getFriendlyLength(double lenMeter) {
        if (lenMeter >= 10000) {
            // The int cast truncates: 12,900 m gives "12公里".
            return (int) (lenMeter / 1000) + "公里";
        }
        if (lenMeter >= 1000) {
            // Rounded to one decimal in the device locale, so some locales print a comma. For
            // example, 1,549 m gives "1.5".
            return String.format(Locale.getDefault(), "%.1f", lenMeter / 1000) + "公里";
        }
        // Truncates the fraction: 999.9 m gives "999米".
        return (int) lenMeter + "米";
    }

    /**
     * Seconds as text: "1小时5分钟" from one hour on, "5分钟" from one minute on, else "30秒".
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            int hour = second / 3600;
            // Leftover seconds are dropped: 3,959 s gives 1 hour and 5 minutes, shown as "1小时5分钟".
            int minute = second % 3600 / 60;
            return minute > 0 ? hour + "小时" + minute + "分钟" : hour + "小时";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 125 as "00:02:05".
     */
    public static String getTimeHHMMSS(int second) {
        // Hours are not capped at 24: 90,000 s gives "25:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }
}
