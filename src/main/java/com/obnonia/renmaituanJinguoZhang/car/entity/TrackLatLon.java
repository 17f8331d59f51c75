/*
 * Turns either kind of fix into a storable row: both constructors copy position, bearing and speed
 * and stamp the clock at the moment of the call.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import com.amap.api.navi.model.AMapNaviLocation;

import org.litepal.crud.DataSupport;

/**
 * 轨迹点（实体）: one recorded position of a track, stored with LitePal and uploaded in
 * UpdateLocationReqEntity's polylineBeans. trackId is the order code of the track, so points of
 * one order are read back with OrderDB.getTrackLatLons; a point made from a fix alone carries
 * NO_ORDER ("0", what OrderManager reports with no order) until the caller sets it.
 */
public class TrackLatLon extends DataSupport {

    public static final String NO_ORDER = "0";

    public String trackId;
    public double lat;
    public double lon;
    public float bearing;
    public float speed;
    /**
     * Taken from System.currentTimeMillis() when the object is built, so it is the time of
     * recording, not any time the fix itself carries.
     */
    public long time;

    /**
     * No-argument constructor, which LitePal needs to build the rows it reads back; every field
     * keeps its default, with trackId null rather than NO_ORDER.
     */
    public TrackLatLon() {
    }

    /**
     * A point from a location fix, taken now.
     */
    public TrackLatLon(AMapLocationGetEntity location) {
        this.trackId = NO_ORDER;
        this.lat = Double.valueOf(location.getLatitude());
        this.lon = Double.valueOf(location.getLongitude());
        this.bearing = location.getBearing();
        this.speed = location.getSpeed();
        this.time = System.currentTimeMillis();
    }

    /**
     * A point from a navigation fix, taken now.
     */
    public TrackLatLon(AMapNaviLocation location) {
        this.trackId = NO_ORDER;
        // The navigation fix keeps its position in getCoord(), not on the fix itself.
        this.lat = location.getCoord().getLatitude();
        this.lon = location.getCoord().getLongitude();
        this.bearing = location.getBearing();
        this.speed = location.getSpeed();
        this.time = System.currentTimeMillis();
    }
}
