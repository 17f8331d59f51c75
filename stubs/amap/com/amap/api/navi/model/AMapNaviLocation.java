/*
 * Stands in for the AMap SDK class AMapNaviLocation: a position reported during navigation (point,
 * bearing, speed). The stand-in engine reports no positions.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private NaviLatLng coord;
    private float bearing;
    private float speed;

    /**
     * Always null here, since nothing sets coord.
     */
    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }
}
