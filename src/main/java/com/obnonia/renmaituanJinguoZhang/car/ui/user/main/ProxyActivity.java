/*
 * Defines the contract for a hosted page: abstract callbacks named after the Activity lifecycle,
 * plus three objects supplied by the host. The host injects the Intention, MainFrameController and
 * MapView through setters, and subclasses read them through getters, which return null until set.
 * WaitOrderStatus therefore needs the Intention and MapView before onCreate, and the controller
 * before a cancel succeeds.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.controll.MainFrameController;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.main.process.Intention;

abstract public class ProxyActivity {

	private Intention intention;
	private MainFrameController mainFrameController;
	private MapView mapView;

	abstract public View onCreate(Context context) ;

	public abstract void onStart() ;

	public abstract void onRestart();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onResume() ;

	public abstract void onPause() ;

	public abstract void onStop() ;

	public abstract void onDestroy() ;

	public abstract void onNewIntent(Intent intent) ;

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

}
