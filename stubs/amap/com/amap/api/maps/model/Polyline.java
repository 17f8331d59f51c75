/*
 * Stands in for the AMap SDK class Polyline: a line placed on an AMap. Nothing is drawn here;
 * remove() takes it off its map's record.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;

    /** Made by AMap.addPolyline, which passes the list in which the map records its lines. */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.points = options.points;
    }

    public void remove() {
        owner.remove(this);
    }
}
