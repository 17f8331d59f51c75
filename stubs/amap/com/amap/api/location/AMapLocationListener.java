/*
 * Stands in for the AMap SDK interface AMapLocationListener: receives the fixes of an
 * AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
