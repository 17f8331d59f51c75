/*
 * Stands in for the AMap SDK class CloudItemDetail: one cloud table record asked for by its id.
 */
package com.amap.api.services.cloud;

import com.amap.api.services.core.LatLonPoint;

public class CloudItemDetail extends CloudItem {

    public CloudItemDetail(String id, LatLonPoint latLonPoint, String title, String snippet) {
        super(id, latLonPoint, title, snippet);
    }
}
