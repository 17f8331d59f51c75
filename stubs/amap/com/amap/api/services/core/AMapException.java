/*
 * Stands in for the AMap SDK class AMapException: the search services' exception and result codes
 * (1000 is success).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
