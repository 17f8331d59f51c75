/*
 * Turns a DrivePath into map objects. It draws one polyline from the start through every step
 * point to the end, plus markers for steps and through points, and start and end markers when a
 * subclass gives their icons. Every object it adds is kept in markers or polylines, so
 * removeFromMap can take them all off again. addToMap clears those lists first, so calling it
 * twice still shows the route only once. zoomToSpan draws nothing and only fits the camera around
 * the same points. Line colour and step markers are read when addToMap runs, so set them before
 * calling it.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: the path line, start and end markers, a marker at each
 * through point and, when wanted, one at the start of each step. Subclasses choose the start and
 * end icons; a null icon leaves that marker out.
 */
public class DrivingRouteOverlay {

    private static final float LINE_WIDTH = 18f;
    private static final int COLOR_DEFAULT = Color.parseColor("#537EDC");
    private static final int COLOR_COLORFUL = Color.parseColor("#00B050");
    /**
     * Padding in pixels kept between the route's bounds and the map edge when zooming.
     */
    private static final int ZOOM_PADDING = 100;

    protected Context mContext;
    protected AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Only the reference is kept, so changes the caller makes to this list show in the next
     * addToMap or zoomToSpan.
     */
    private List<LatLonPoint> throughPointList;

    private boolean nodeIconVisible = true;
    private boolean isColorfulline = false;

    /**
     * Everything this overlay has put on the map. Only objects listed here are removed later.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = drivePath;
        // Start and end are turned into LatLng once here, so a null point throws during
        // construction.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Whether a marker is put at the start of each step. */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /** Draws the line in the "clear road" colour instead of the default one. */
    public void setIsColorfulline(boolean iscolorful) {
        this.isColorfulline = iscolorful;
    }

    /** Icon of the start marker; null for none. */
    protected BitmapDescriptor getStartBitmapDescriptor() {
        return null;
    }

    /** Icon of the end marker; null for none. */
    protected BitmapDescriptor getEndBitmapDescriptor() {
        return null;
    }

    /** Draws the route, replacing what this overlay drew before. */
    public void addToMap() {
        // Removing first stops repeated calls from stacking copies of the route on the map.
        removeFromMap();
        // With no map or no path nothing is drawn, but anything drawn before has already been
        // removed.
        if (mAMap == null || drivePath == null) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        // The given start and end points are joined onto the step points, so the line reaches them
        // even where the route's own points begin or end elsewhere.
        line.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // Steps without points add neither line points nor a step marker.
            if (points == null || points.isEmpty()) {
                continue;
            }
            if (nodeIconVisible) {
                // Each step marker sits centred on the step's first point and uses the default
                // icon.
                markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(points.get(0))).anchor(0.5f, 0.5f)));
            }
            for (LatLonPoint point : points) {
                line.add(toLatLng(point));
            }
        }
        line.add(endPoint);
        // All steps form a single polyline, so the whole route has one colour and one width.
        polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(line).width(LINE_WIDTH)
                .color(isColorfulline ? COLOR_COLORFUL : COLOR_DEFAULT)));

        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point))));
            }
        }
        // The icons are asked for on every call, so a subclass can change them between draws.
        BitmapDescriptor startIcon = getStartBitmapDescriptor();
        if (startIcon != null) {
            markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).icon(startIcon)));
        }
        BitmapDescriptor endIcon = getEndBitmapDescriptor();
        if (endIcon != null) {
            markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).icon(endIcon)));
        }
    }

    /** Removes everything this overlay drew. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing the list after removing stops a second call from removing the same objects
        // again.
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /** Moves the camera so that the start, the end and every step point are in view. */
    public void zoomToSpan() {
        if (mAMap == null) {
            return;
        }
        // The start and end are included even without a path, so the camera still fits those two
        // points.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        if (drivePath != null) {
            for (DriveStep step : drivePath.getSteps()) {
                if (step.getPolyline() != null) {
                    for (LatLonPoint point : step.getPolyline()) {
                        builder.include(toLatLng(point));
                    }
                }
            }
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                builder.include(toLatLng(point));
            }
        }
        // The camera animates rather than jumps, and the padding keeps points at the edge off the
        // border.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ZOOM_PADDING));
    }
}
