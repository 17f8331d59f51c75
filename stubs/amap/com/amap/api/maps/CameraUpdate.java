/*
 * Stands in for the AMap SDK class CameraUpdate: a change of the map camera, made by
 * CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /** The camera after this change, from the current one and the map view's size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
