/*
 * Stands in for the AMap SDK class BitmapDescriptorFactory: makes BitmapDescriptor values.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
