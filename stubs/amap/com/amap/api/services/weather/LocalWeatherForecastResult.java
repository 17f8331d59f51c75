/*
 * Stands in for the AMap SDK class LocalWeatherForecastResult: the result type of a weather
 * forecast request, which the callers' listeners receive but never ask for (the stand-in answers
 * no forecasts).
 */
package com.amap.api.services.weather;

/**
 * Empty here; the SDK's class holds the forecast.
 */
public class LocalWeatherForecastResult {
}
