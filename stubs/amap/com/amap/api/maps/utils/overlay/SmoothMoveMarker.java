/*
 * Stands in for the AMap SDK class SmoothMoveMarker: a marker that moves along a list of points
 * in a given time. Nothing is drawn here: startSmoothMove() puts the marker on the first point
 * and, after the total duration, on the last point, then reports a remaining distance of 0 to the
 * MoveListener (on the main looper).
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    public interface MoveListener {
        void move(double distance);
    }

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalDuration = 10000;
    private float rotate;
    private MoveListener moveListener;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (!this.points.isEmpty()) {
            if (marker == null) {
                marker = map.addMarker(new MarkerOptions().icon(descriptor).position(this.points.get(0)));
            } else {
                marker.setPosition(this.points.get(0));
            }
        }
    }

    /** Seconds for the whole move. */
    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds * 1000L;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (marker != null) {
            marker.setRotateAngle(360 - rotate);
        }
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public Marker getMarker() {
        return marker;
    }

    public void startSmoothMove() {
        if (points.isEmpty() || marker == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        final LatLng last = points.get(points.size() - 1);
        marker.setPosition(points.get(0));
        // The marker jumps straight to the last point and move is called once, with 0, unlike the
        // SDK, which calls move repeatedly during the move with the distance still left.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (marker != null) {
                    marker.setPosition(last);
                }
                if (moveListener != null) {
                    moveListener.move(0);
                }
            }
        }, totalDuration);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        moveListener = null;
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
    }
}
