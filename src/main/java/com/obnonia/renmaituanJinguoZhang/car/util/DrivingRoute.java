/*
 * Draws an AMap driving route through the DrivingRouteOverlay base class and supplies its start
 * and end marker icons from app resources. A flag set at construction decides whether those icons
 * are returned or replaced with null.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.DrivingRouteOverlay;

import java.util.List;

/**
 * 在地图上对搜索结果进行绘制
 */
public class DrivingRoute extends DrivingRouteOverlay {

    /**
     * Defaults to true, so the six-argument constructor always keeps the start and end icons.
     */
    private boolean isVisible = true;

    public DrivingRoute(Context context, AMap amap, DrivePath drivePath, LatLonPoint startPoint,
                        LatLonPoint endPoint, List<LatLonPoint> throughPointList) {
        super(context, amap, drivePath, startPoint, endPoint, throughPointList);
    }

    public DrivingRoute(Context context, AMap amap, DrivePath drivePath, LatLonPoint startPoint,
                        LatLonPoint endPoint, List<LatLonPoint> throughPointList, boolean isVisible) {
        super(context, amap, drivePath, startPoint, endPoint, throughPointList);
        this.isVisible = isVisible;
    }

    @Override
    protected BitmapDescriptor getStartBitmapDescriptor() {
        BitmapDescriptor reBitmapDescriptor = new BitmapDescriptorFactory().fromResource(R.mipmap.start);
        // The icon is loaded first and then dropped, so a route built with isVisible false returns
        // null here.
        if (!this.isVisible) reBitmapDescriptor = null;
        return reBitmapDescriptor;
    }

    @Override
    protected BitmapDescriptor getEndBitmapDescriptor() {
        BitmapDescriptor reBitmapDescriptor = new BitmapDescriptorFactory().fromResource(R.mipmap.end);
        if (!this.isVisible) reBitmapDescriptor = null;
        return reBitmapDescriptor;
    }


}
