/*
 * Fetches the recorded points of one order and replays them on a map. launch puts the order code
 * in the Intent, initParms reads it, initView sets up the MapView and doBusiness starts the async
 * call; its reply is filtered by readLatLngs and, with two or more valid points, drawn by
 * showTrack. The lifecycle overrides forward each step to the MapView, which needs them to draw
 * and release itself.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarOrderGuiJiEntity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.LocationUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replays the track of one finished order: the recorded GPS points are drawn as a line from the
 * start to the end marker, and a car moves along them.
 */
public class SmoothMoveActivity extends BaseActivity {

    private static final String ORDER_CODE = "orderCode";
    /** Seconds the car takes for the whole track. */
    private static final int MOVE_SECONDS = 10;

    private MapView mapView;
    private AMap aMap;
    /**
     * Set only once a track is shown; stays null when the reply had fewer than two valid points or
     * failed, hence the null check in onDestroy.
     */
    private SmoothMoveMarker smoothMarker;
    private String orderCode;

    /**
     * Puts the code under ORDER_CODE, the key initParms reads back.
     */
    public static void launch(Context context, String orderCode) {
        Intent intent = new Intent(context, SmoothMoveActivity.class);
        intent.putExtra(ORDER_CODE, orderCode);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_smooth_move;
    }

    @Override
    public void initParms(Bundle parms) {
        orderCode = parms.getString(ORDER_CODE);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar(getString(R.string.trip_detail));
        mapView = (MapView) findViewById(R.id.smooth_map);
        // Must run before getMap and before any overlay is added.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    public void doBusiness(Context mContext) {
        getGuiJiList();
    }

    private void getGuiJiList() {
        // The token is passed with a "Bearer " prefix; Retrofit on Android delivers the callbacks
        // on the main thread, where the map can be changed.
        Call<CarOrderGuiJiEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getOrderListGuiJi("Bearer " + ConstantUtil.TOKEN, orderCode);
        call.enqueue(new Callback<CarOrderGuiJiEntity>() {
            @Override
            public void onResponse(Call<CarOrderGuiJiEntity> call, Response<CarOrderGuiJiEntity> response) {
                List<LatLng> points = new ArrayList<>();
                // A missing body or polyline leaves the list empty, which falls into the no-data
                // case below.
                if (response.body() != null && response.body().getPolyline() != null) {
                    points = readLatLngs(response.body().getPolyline());
                }
                // A line and a move need two points. Example: 5 points with 4 out of range leave
                // 1, so only the no-data toast shows.
                if (points.size() < 2) {
                    ToolToast.showShort(SmoothMoveActivity.this, getString(R.string.no_data));
                } else {
                    showTrack(points);
                }
            }

            @Override
            public void onFailure(Call<CarOrderGuiJiEntity> call, Throwable t) {
                // A failed call shows only a toast; the map stays empty and nothing retries.
                ToolToast.showShort(SmoothMoveActivity.this, getString(R.string.load_data_fail));
            }
        });
    }

    /**
     * Points outside the valid latitude/longitude range are left out.
     */
    private List<LatLng> readLatLngs(List<CarOrderGuiJiEntity.PolylineBean> polylineBeans) {
        List<LatLng> points = new ArrayList<>();
        for (CarOrderGuiJiEntity.PolylineBean bean : polylineBeans) {
            // Kept points stay in their received order, so the line follows the track.
            if (LocationUtil.isValidLatLng(bean.getLat(), bean.getLon())) {
                points.add(new LatLng(bean.getLat(), bean.getLon()));
            }
        }
        return points;
    }

    private void showTrack(List<LatLng> points) {
        aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(points)
                .width(18));
        // Markers go on the first and last valid point, not on any raw point that was filtered
        // out.
        aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // 100 is padding in pixels, so the markers do not sit on the map's edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

        smoothMarker = new SmoothMoveMarker(aMap);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car_kc));
        smoothMarker.setPoints(points);
        // The duration covers the whole track whatever its length: 10 points and 1000 points both
        // take MOVE_SECONDS to play.
        smoothMarker.setTotalDuration(MOVE_SECONDS);
        smoothMarker.startSmoothMove();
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The marker is destroyed before the map it was added to.
        if (smoothMarker != null) {
            smoothMarker.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
