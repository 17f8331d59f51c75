/*
 * Request body for reporting a vehicle's positions on an order. It holds user, order and plate
 * codes, a trip-started flag, the reporting interval in seconds, a driver number, a list of track
 * points and an extension object. It is Serializable, and the point list is created with the
 * object and kept for its whole life.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdateLocationReqEntity implements Serializable {

    /**
     * string 客户用户id
     */
    private String userId;
    /**
     * string 定制用车订单号
     */
    private String orderCode;
    /**
     * string 车牌号
     */
    private String carCode;
    /**
     * boolean 出行是否已开始
     */
    private boolean startTrip=false;
    /**
     * integer 上报频率（s）
     */
    private int intervalDuration;

    /**
     *  司机工号
     */
    private String ytId;

    public String getYtId() {
        return ytId;
    }

    public void setYtId(String ytId) {
        this.ytId = ytId;
    }

    /**
     * array 定位点集合
     */

    private List<TrackLatLon> polylineBeans = new ArrayList<>();

    private ExtendCommonEntity extend;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public boolean isStartTrip() {
        return startTrip;
    }

    public void setStartTrip(boolean startTrip) {
        this.startTrip = startTrip;
    }

    /**
     * The interval is a primitive int, so an unset value reads 0 rather than null.
     */
    public int getIntervalDuration() {
        return intervalDuration;
    }

    public void setIntervalDuration(int intervalDuration) {
        this.intervalDuration = intervalDuration;
    }

    /**
     * Returns the live internal list, not a copy, so a caller adding points to it changes this
     * request directly.
     */
    public List<TrackLatLon> getPolylineBeans() {
        return polylineBeans;
    }

    public void setPolylineBeans(List<TrackLatLon> polylineBeans) {
        // Refills the owned list instead of swapping the reference. A list obtained earlier from
        // getPolylineBeans therefore sees the new points, and later changes to the argument do not
        // reach this object. A null argument throws NullPointerException from addAll after clear
        // has already emptied the list.
        this.polylineBeans.clear();
        this.polylineBeans.addAll(polylineBeans);
    }

    public ExtendCommonEntity getExtend() {
        return extend;
    }

    public void setExtend(ExtendCommonEntity extend) {
        this.extend = extend;
    }
}
