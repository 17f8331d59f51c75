/*
 * Stands in for the AMap SDK class OfflineMapStatus: the states an offline map download reports.
 */
package com.amap.api.maps.offlinemap;

public class OfflineMapStatus {
    public static final int ERROR = -1;
    public static final int LOADING = 0;
    public static final int WAITING = 2;
    public static final int SUCCESS = 4;
    public static final int EXCEPTION_NETWORK_LOADING = 101;
}
