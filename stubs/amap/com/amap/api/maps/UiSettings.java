/*
 * Stands in for the AMap SDK class UiSettings: the map's gesture and control switches. There are
 * no gestures or controls here; the values are only kept.
 */
package com.amap.api.maps;

public final class UiSettings {
    private boolean gestureScaleByMapCenter;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomInByScreenCenter;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        this.gestureScaleByMapCenter = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }

    public void setZoomInByScreenCenter(boolean enabled) {
        this.zoomInByScreenCenter = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
