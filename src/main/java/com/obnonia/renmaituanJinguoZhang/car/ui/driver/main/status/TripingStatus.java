/*
 * DriverProcess builds this class by reflection for TRIPING_STATUS; onCreate reads the map view
 * the host injected and returns no view.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.status;

import android.content.Context;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.BaseProxyActivity;

public class TripingStatus extends BaseProxyActivity {
    @Override
    public View onCreate(Context context) {
        getMapView();
        return null;
    }
}
