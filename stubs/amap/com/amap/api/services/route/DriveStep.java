/*
 * Stands in for the AMap SDK class DriveStep: one step of a driving path and the points of its
 * line. The stand-in route search makes one step a leg (see RouteSearch).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;

    DriveStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
