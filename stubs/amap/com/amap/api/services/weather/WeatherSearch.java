/*
 * Stands in for the AMap SDK class WeatherSearch. Gaode's weather service cannot be reached here:
 * a live weather request is answered, on the main looper with code 1000, with the weather
 * "unknown"; a forecast request is answered with no result and code 1000.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class WeatherSearch {

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery asked = query;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || asked == null) {
                    return;
                }
                if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                    // The query's city plays no part here: every city gets the same answer, where
                    // the service reports that city's weather.
                    listener.onWeatherLiveSearched(new LocalWeatherLiveResult(asked, new LocalWeatherLive("unknown")),
                            AMapException.CODE_AMAP_SUCCESS);
                } else {
                    listener.onWeatherForecastSearched(null, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
