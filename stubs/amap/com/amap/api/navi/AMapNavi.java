/*
 * Stands in for the AMap SDK class AMapNavi, the navigation engine, which cannot run here. It
 * reports to its listeners, on the main looper, only what the callers need to go on: once made
 * by getInstance it reports onInitNaviSuccess; calculateDriveRoute reports onCalculateRouteSuccess
 * (or onCalculateRouteFailure when a start or an end is missing) and keeps the straight-line
 * route from the start through the via points to the end; startNavi reports onStartNavi and one
 * onNaviInfoUpdate with that route's great-circle length left and its time at the emulator speed
 * (emulator mode) or an assumed 30 km/h (GPS mode). No positions, voice texts or arrivals are
 * reported. Route strategies are ignored (strategyConvert answers 0).
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    /** Error code reported when a route cannot be calculated from the given points. */
    private static final int ERROR_INVALID_PARAMETER = 3;
    /** Kilometres an hour assumed for driving in GPS mode. */
    private static final int ASSUMED_SPEED = 30;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int emulatorNaviSpeed = 60;
    private float routeDistance = -1;

    /**
     * The callback is posted at construction, so only listeners added before it runs on the main
     * looper get onInitNaviSuccess; a listener added later never hears it.
     */
    private AMapNavi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    /**
     * The context is ignored here, unlike the SDK, which uses it to start the engine.
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setEmulatorNaviSpeed(int speed) {
        this.emulatorNaviSpeed = speed;
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return 0;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            routeDistance = -1;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                        listener.onCalculateRouteFailure(ERROR_INVALID_PARAMETER);
                    }
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        float distance = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            NaviLatLng a = points.get(i);
            NaviLatLng b = points.get(i + 1);
            distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        routeDistance = distance;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteSuccess();
                }
            }
        });
        return true;
    }

    public boolean startNavi(final int naviType) {
        if (routeDistance < 0) {
            return false;
        }
        int speed = naviType == EmulatorNaviMode ? emulatorNaviSpeed : ASSUMED_SPEED;
        int distance = Math.round(routeDistance);
        // The time left comes only from the distance and a fixed speed: 6000 m at the default
        // emulator speed of 60 km/h (16.67 m/s) gives 360 s, and a speed of 0 or less gives 0.
        int time = speed > 0 ? Math.round(routeDistance / (speed * 1000f / 3600f)) : 0;
        final NaviInfo naviInfo = new NaviInfo(distance, time, distance, "", 0);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onStartNavi(naviType);
                    listener.onNaviInfoUpdate(naviInfo);
                }
            }
        });
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacksAndMessages(null);
    }

    public synchronized void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        if (instance == this) {
            instance = null;
        }
    }
}
