/*
 * Stands in for the AMap SDK class LocalWeatherLive: the live weather of a city (see
 * WeatherSearch for what the stand-in answers).
 */
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather;

    LocalWeatherLive(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }
}
