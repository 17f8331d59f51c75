/*
 * Stands in for the AMap SDK class RouteSearch. Gaode's routing service cannot be reached here:
 * calculateDriveRouteAsyn answers, on the main looper with code 1000, one driving path along the
 * straight lines from the start through the given via points to the end, one step a leg. Its
 * length is the sum of the legs' great-circle distances (AMapUtils.calculateLineDistance) and its
 * time that length at an assumed 30 km/h. A query without a start or an end is answered with
 * code 1901 (invalid parameter) and no result.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    /** Metres a second assumed for driving: 30 km/h. */
    private static final double ASSUMED_SPEED = 30000.0 / 3600.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                FromAndTo fromAndTo = query == null ? null : query.fromAndTo;
                if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
                    listener.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                // The query's mode, avoided areas and avoided road are ignored here. The SDK uses
                // them to pick the driving strategy and to steer around those areas and that road.
                List<LatLonPoint> points = new ArrayList<>();
                points.add(fromAndTo.from);
                if (query.passedByPoints != null) {
                    points.addAll(query.passedByPoints);
                }
                points.add(fromAndTo.to);
                float distance = 0;
                List<DriveStep> steps = new ArrayList<>();
                for (int i = 0; i < points.size() - 1; i++) {
                    LatLonPoint a = points.get(i);
                    LatLonPoint b = points.get(i + 1);
                    distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                            new LatLng(b.getLatitude(), b.getLongitude()));
                    List<LatLonPoint> leg = new ArrayList<>();
                    leg.add(a);
                    leg.add(b);
                    steps.add(new DriveStep(leg));
                }
                // A 15000 m path thus takes round(15000 / 8.333…) = 1800 s, where the SDK reports
                // the service's estimated travel time.
                long duration = Math.round(distance / ASSUMED_SPEED);
                List<DrivePath> paths = new ArrayList<>();
                paths.add(new DrivePath(distance, duration, steps));
                listener.onDriveRouteSearched(new DriveRouteResult(fromAndTo.from, fromAndTo.to, paths),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
