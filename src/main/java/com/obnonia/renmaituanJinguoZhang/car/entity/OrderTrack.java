/*
 * Records one order's trip for local storage: identifiers, status flags, a list of track points,
 * timestamps, mileage, low-speed time, cost, weather and vehicle details. It extends LitePal's
 * DataSupport, so an instance can be saved to and loaded from the local database through the
 * inherited methods. Most fields are public and also have plain getters and setters, so they can
 * be changed either way. No accessor checks or derives anything.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.LinkedList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 功    能: 轨迹核心点数据（实体）
 */

public class OrderTrack extends DataSupport {


    /**
     * The field is named id, which LitePal maps to the table's primary key column.
     */
    public int id;
    public String orderCode; //订单编号

    public String orderStatus;   //订单状态
    public boolean isFinished; //是否完成
    public boolean bespeak;    //是否预约


    //行驶历史核心点集合
    private List<TrackLatLon> trackLatLons = new LinkedList<>();

    //是否接机过
    private boolean meetAircraft;

    //师傅到达时间

    public long driverArrivalTime;

    //开始服务时间
    public long startServiceTime;


    /**
     * Returns the live list, not a copy, so changes made through the result alter this object's
     * track. The list starts as an empty LinkedList, so it is null only if null was passed to the
     * setter.
     */
    public List<TrackLatLon> getTrackLatLons() {
        return trackLatLons;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setTrackLatLons(List<TrackLatLon> trackLatLons) {
        this.trackLatLons = trackLatLons;
    }

    public boolean isMeetAircraft() {
        return meetAircraft;
    }

    public void setMeetAircraft(boolean meetAircraft) {
        this.meetAircraft = meetAircraft;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }


    /**
     * beginTime, endTime and useCarTime are longs with no unit or ordering enforced here; endTime
     * is not checked to be after beginTime.
     */
    public long beginTime;
    public long endTime;
    public long useCarTime;

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    //总共里程
    public double mileage;
    //是否夜间行驶
    public boolean isNight;
    //低速行驶时间
    public long slowTime;
    //总共费用
    public double totalCost;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * isNight and isFinished are boolean fields whose getters share the field name. Their setters
     * drop the prefix, as setNight and setFinished.
     */
    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public long getSlowTime() {
        return slowTime;
    }

    public void setSlowTime(long slowTime) {
        this.slowTime = slowTime;
    }

    /**
     * totalCost is only stored; nothing here sums it from mileage, slowTime or the track points.
     */
    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }


    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getDriverArrivalTime() {
        return driverArrivalTime;
    }

    public void setDriverArrivalTime(long driverArrivalTime) {
        this.driverArrivalTime = driverArrivalTime;
    }

    public long getStartServiceTime() {
        return startServiceTime;
    }

    public void setStartServiceTime(long startServiceTime) {
        this.startServiceTime = startServiceTime;
    }

public String weather;//天气
    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }


    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    //车辆型号
    public String vehicleType;
    public String vehicleClass;
    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }


    public boolean isBespeak() {
        return bespeak;
    }

    public void setBespeak(boolean bespeak) {
        this.bespeak = bespeak;
    }

    //司机车牌
    public String carCode;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }


    public long getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(long useCarTime) {
        this.useCarTime = useCarTime;
    }

    /**
     * userId is a String with no format check; it stays null until set.
     */
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



}
