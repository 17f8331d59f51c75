/*
 * Stands in for the AMap SDK class AMap, the map controller of a MapView. There is no renderer
 * here: the map records its markers, lines and camera (starting at the SDK's default, Beijing,
 * zoom 10). Each moveCamera/animateCamera applies the change at once and then reports
 * onCameraChange and onCameraChangeFinish to the OnCameraChangeListener on the main looper.
 * When the "my location" layer is enabled and an OnMyLocationChangeListener is set, the map posts
 * one fix to it on the main looper, an AMapLocation from the location setting (system properties
 * amap.*, see com.amap.api.location.LocationSetting) whose extras hold errorCode 0 and errorInfo.
 * A marker's shown info window is drawn as the InfoWindowAdapter's getInfoWindow view inside the
 * MapView (one at a time, as on the map; it receives no clicks). getMapScreenMarkers lists the
 * markers, so that a run can tap one (showInfoWindow, as a tap on a marker does on the map).
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationSetting;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean myLocationPosted;
    private float myLocationRotateAngle;

    private final Runnable deliverMyLocation = new Runnable() {
        @Override
        public void run() {
            myLocationPosted = false;
            if (myLocationEnabled && onMyLocationChangeListener != null) {
                AMapLocation location = LocationSetting.newLocation();
                Bundle extras = new Bundle();
                extras.putInt("errorCode", location.getErrorCode());
                extras.putString("errorInfo", location.getErrorInfo());
                location.setExtras(extras);
                onMyLocationChangeListener.onMyLocationChange(location);
            }
        }
    };

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(moved);
                    onCameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMapScreenMarkers() {
        // Lists every recorded marker, also those outside the view, where the SDK lists only the
        // markers on screen.
        return new ArrayList<>(markers);
    }

    /** Called by Marker: draws the marker's info window in place of the one shown. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        infoWindowMarker = marker;
        // With no adapter, or a null view from getInfoWindow, nothing is drawn and getInfoContents
        // is never asked, unlike the SDK, which then falls back to getInfoContents or a default
        // window with title and snippet.
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow != null) {
            if (infoWindow.getParent() != null) {
                ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
            }
            ((ViewGroup) view).addView(infoWindow);
        }
    }

    /** Called by Marker: takes the marker's info window off the map, if it is the one shown. */
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            ((ViewGroup) view).removeView(infoWindow);
            infoWindowMarker = null;
            infoWindow = null;
        }
    }

    /** Takes every marker and line off the map. */
    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationRotateAngle(float angle) {
        this.myLocationRotateAngle = angle;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
        postMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            postMyLocation();
        } else {
            handler.removeCallbacks(deliverMyLocation);
            myLocationPosted = false;
        }
    }

    private void postMyLocation() {
        if (myLocationEnabled && onMyLocationChangeListener != null && !myLocationPosted) {
            myLocationPosted = true;
            // One fix per enabling or per listener set, unlike the SDK, which keeps reporting
            // fixes at intervals while the layer is on.
            handler.post(deliverMyLocation);
        }
    }
}
