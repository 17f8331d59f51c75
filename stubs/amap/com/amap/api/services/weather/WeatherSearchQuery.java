/*
 * Stands in for the AMap SDK class WeatherSearchQuery: a weather request (city, live or forecast).
 */
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    public static final int WEATHER_TYPE_FORECAST = 2;

    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    /**
     * This is package-private here; the SDK's getType is public.
     */
    int getType() {
        return type;
    }
}
