/*
 * Stands in for the AMap SDK class AMapException of the map package (com.amap.api.maps), which
 * the offline map manager declares; the stand-in never throws it.
 */
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
