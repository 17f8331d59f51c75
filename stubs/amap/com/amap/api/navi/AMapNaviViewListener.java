/*
 * Stands in for the AMap SDK interface AMapNaviViewListener: the navigation view's callbacks. The
 * stand-in view has no buttons or gestures, so it reports none of them.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean isLock);

    void onNaviViewLoaded();
}
