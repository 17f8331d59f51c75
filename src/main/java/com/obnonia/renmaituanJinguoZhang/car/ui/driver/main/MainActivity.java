/*
 * Concrete driver main screen: on creation it asks the shared process to enter the EMPTY_STAUS
 * state, leaves both location hooks empty, and closes itself when the process asks.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.maps.MapView;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.Intention;

public class MainActivity extends BaseDriverMainActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, MapView mapView) {
        // With DriverProcess this builds no proxy, so the frame stays empty, but it records the
        // status, so a second EMPTY_STAUS request is ignored.
        Intention intention=new Intention(Intention.Status.EMPTY_STAUS);
        baseMainProcess.changeStatus(intention);

    }

    @Override
    public void openLocation() {

    }

    @Override
    public void closeLocaion() {

    }

    @Override
    public void finshMainActivity() {
        finish();
    }
}
