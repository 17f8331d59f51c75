/*
 * Base for a screen state that lives inside the host activity rather than as an activity of its
 * own. It builds a view for the host's content frame and receives the lifecycle, result and
 * new-intent calls the host forwards. Its intention, controller and map view are injected through
 * the setters, not created here.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.controll.MainFrameController;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.Intention;

public abstract class ProxyActivity {
    /**
     * Set when DriverProcess builds the proxy, holding the status that selected it.
     */
    private Intention intention;
    private MainFrameController mainFrameController;
    private MapView mapView;

    public Intention getIntention() {
        return intention;
    }

    public void setIntention(Intention intention) {
        this.intention = intention;
    }

    public MainFrameController getMainFrameController() {
        return mainFrameController;
    }

    public void setMainFrameController(MainFrameController mainFrameController) {
        this.mainFrameController = mainFrameController;
    }
    public MapView getMapView() {
        return mapView;
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Called by the host's setProxyActivity after the map view is set; the returned view becomes
     * the only child of the content frame.
     */
    public abstract View onCreate(Context context);

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

}
