/*
 * Stands in for the AMap SDK class TranslateAnimation: moves a marker towards a target point (kept
 * only; see Marker.startAnimation).
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
