/*
 * Shows one merchant's address as text and, when both coordinates arrive, places a titled marker
 * there on an AMap MapView and centres the camera on it. The three extras are read in initParms
 * before initView uses them. The MapView gets its state from the activity's create, resume, pause,
 * save and destroy steps, so the map only works while those calls keep reaching it in order.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;

/**
 * Shows a merchant's address and marks it on the map. Extras: "latitude", "longitude" and
 * "address", all strings; an empty or missing coordinate leaves the map without a marker.
 */
public class ShopDetailActivity extends BaseActivity {

    private MapView mapView;
    private String latitude;
    private String longitude;
    private String address;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // getString returns null for a missing key, and the emptiness check below treats that the
        // same as an empty string.
        latitude = parms.getString("latitude");
        longitude = parms.getString("longitude");
        address = parms.getString("address");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("商家地址");
        TextView addressTv = (TextView) findViewById(R.id.tv_address);
        // The address is shown even when no marker can be placed.
        addressTv.setText(address);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate before getMap is used; the other lifecycle calls are
        // forwarded below.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // TextUtils.isEmpty covers both null and "", so the marker is added only when both
        // coordinates are present.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // A non-empty value that is not a number makes parseDouble throw a
            // NumberFormatException here.
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            aMap.addMarker(new MarkerOptions().position(latLng).title(address));
            // The camera moves straight to the marker at a fixed zoom, without animation.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into outState, so mapView.onCreate in initView can read it
        // back when the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down first, while the activity is still fully alive.
        mapView.onDestroy();
        super.onDestroy();
    }
}
