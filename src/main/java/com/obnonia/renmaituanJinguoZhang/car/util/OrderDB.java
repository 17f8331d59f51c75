/*
 * Reads saved OrderTrack rows and their TrackLatLon points from the LitePal database by order
 * code.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TrackLatLon;

import java.util.List;

import org.litepal.crud.DataSupport;

public class OrderDB {
    /**
     * 获取订单信息
     */
    public static OrderTrack getOrderInfo(String orderCode){
        // Sorting by id descending makes the newest matching row win when several exist; if there
        // are none, the method returns null.
        List<OrderTrack> orders = DataSupport.where("orderCode = ?",orderCode).order("id desc").find(OrderTrack.class);
        if(orders==null||orders.isEmpty()){
            return null;
        }
        return orders.get(0);
    }

    /**
     * 获取轨迹点信息
     */
    public static List<TrackLatLon> getTrackLatLons(String orderCode){
        // Points are matched where trackId equals the order code and are returned in ascending
        // time order.
        return  DataSupport.where("trackId = ?",orderCode).order("time").find(TrackLatLon.class);
    }
}
