/*
 * Stands in for the AMap SDK class SpatialRelationUtil: calShortestDistancePoint finds the point
 * of a polyline nearest to a given point. Computed here on a local flat projection (longitude
 * scaled by the cosine of the latitude); it answers the index of the nearest segment's first point
 * and the nearest point on that segment.
 */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        double scale = Math.cos(Math.toRadians(point.latitude));
        double best = Double.MAX_VALUE;
        int bestIndex = 0;
        LatLng bestPoint = points.get(0);
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * scale;
            double ay = a.latitude;
            double dx = b.longitude * scale - ax;
            double dy = b.latitude - ay;
            double px = point.longitude * scale;
            double py = point.latitude;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double nx = ax + t * dx;
            double ny = ay + t * dy;
            double distance = (px - nx) * (px - nx) + (py - ny) * (py - ny);
            if (distance < best) {
                best = distance;
                bestIndex = i;
                bestPoint = new LatLng(ny, scale == 0 ? a.longitude : nx / scale);
            }
        }
        return new Pair<>(bestIndex, bestPoint);
    }
}
