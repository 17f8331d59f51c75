/*
 * Hosts one map view and one content frame, and lets a swappable ProxyActivity fill the frame and
 * receive the activity's lifecycle callbacks. onCreate inflates the layout, takes the shared
 * process from ProcessFactory, registers itself as that process's controller, then calls the
 * subclass hook. The process later calls setProxyActivity, which gives the proxy the map and
 * replaces whatever the frame held with the view the proxy builds.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.MapView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.controll.MainFrameController;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.BaseMainProcess;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.Intention;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.main.process.ProcessFactory;

public abstract class BaseDriverMainActivity extends AppCompatActivity implements MainFrameController {
    private MapView mapView;
    private FrameLayout frameStausContentView;
    protected BaseMainProcess baseMainProcess;
    private ProxyActivity proxyActivity;

    @Override
    @CallSuper
    public void setProxyActivity(ProxyActivity baseActivity) {
        this.proxyActivity = baseActivity;
        // The map is set before the proxy's onCreate runs so the proxy can reach it while building
        // its view; mapView is assigned only in onCreate, so this call must come after that.
        proxyActivity.setMapView(mapView);
        // Clearing the frame first means only the current proxy's view is shown.
        frameStausContentView.removeAllViews();
        frameStausContentView.addView(baseActivity.onCreate(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then set as the whole content view.
        View frameView=LayoutInflater.from(this).inflate(R.layout.activity_driver_main_layout,null);
        setContentView(frameView);
        mapView=frameView.findViewById(R.id.map);
        frameStausContentView=frameView.findViewById(R.id.frameStatusContentView);
        // The MapView needs the activity lifecycle forwarded to it; this is its create call, and
        // onResume, onPause and onDestroy below forward the rest.
        mapView.onCreate(savedInstanceState);
        baseMainProcess= ProcessFactory.getInstance();
        // Because the factory returns one shared process, this replaces any controller an earlier
        // activity instance registered. It must come before the subclass hook, which may call
        // changeStatus and so reach setProxyActivity.
        baseMainProcess.setMainFrameController(this);
        onCreate(savedInstanceState,mapView);
    }
    /**
     * Subclass hook, run once the map, the frame and the process are ready.
     */
    public abstract void onCreate(@Nullable Bundle savedInstanceState, MapView mapView);

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Callbacks reach the proxy only after the process has installed one; until then
        // proxyActivity is null.
        if(proxyActivity!=null){
            proxyActivity.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if(proxyActivity!=null){
            proxyActivity.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(proxyActivity!=null){
            proxyActivity.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(proxyActivity!=null){
            proxyActivity.onStop();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if(proxyActivity!=null){
            proxyActivity.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(proxyActivity!=null){
            proxyActivity.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(proxyActivity!=null){
            proxyActivity.onNewIntent(intent);
        }

    }

    /**
     * Every subclass reports FAST_TRAIN unless it overrides this.
     */
    @Override
    public Intention.BusinessType getType() {
        return Intention.BusinessType.FAST_TRAIN;
    }


}
