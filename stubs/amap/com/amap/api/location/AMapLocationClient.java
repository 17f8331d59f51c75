/*
 * Stands in for the AMap SDK class AMapLocationClient. There is no location device here: each
 * startLocation() posts one successful AMapLocation to the listener on the main looper, whose
 * position and address come from the location setting, Java system properties amap.latitude,
 * amap.longitude, amap.province, amap.city, amap.district, amap.street, amap.streetNum,
 * amap.address, amap.cityCode and amap.adCode (defaults in LocationSetting). stopLocation() and
 * onDestroy() drop a fix not yet delivered.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(LocationSetting.newLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        // Posts one fix per call whatever the option says, unlike the SDK, which keeps locating
        // every interval (2000 ms by default) unless onceLocation is set.
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }
}
