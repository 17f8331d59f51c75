/*
 * Stands in for the AMap SDK class BitmapDescriptor: an icon for markers and lines. Nothing is
 * drawn here, so it only keeps the resource id it was made from.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
