/*
 * Stands in for the AMap SDK class AMapNaviViewOptions: the navigation view's display switches,
 * only kept here.
 */
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean layoutVisible = true;
    private boolean crossDisplayShow = true;

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    public void setCrossDisplayShow(boolean crossDisplayShow) {
        this.crossDisplayShow = crossDisplayShow;
    }
}
