/*
 * Stands in for the AMap SDK class NearbySearch, Gaode's nearby-users service. The callers only
 * get its instance; it does nothing here.
 */
package com.amap.api.services.nearby;

import android.content.Context;

public class NearbySearch {
    private static NearbySearch instance;

    private NearbySearch() {
    }

    public static synchronized NearbySearch getInstance(Context context) {
        if (instance == null) {
            instance = new NearbySearch();
        }
        return instance;
    }
}
