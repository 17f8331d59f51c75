/*
 * Keeps one shared object that decides what happens to driver order pushes. While the car is
 * online, push types 1 and 2 are parsed into a grab-order entity, which either opens
 * DriverQiangOrderActivity or is queued in an insertion-ordered map. Push types 4 and 5 remove a
 * queued entry. Callers set the online status, car code and grab flag before pushes arrive, and
 * dispatch reads them. The last grab entity is remembered so that a repeated push with the same
 * dispatch sequence number is dropped, and queued entries whose failure time has passed are pruned
 * after each queue change.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverRCloudQiangEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.DriverQiangOrderActivity;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能简介：订单接单后显示的页面管理类
 */
public class OrderReceptionManager {
    /**
     * 在线
     */
    public static final int CAR_STATUS_ONLINE = 1;
    /**
     *离线
     */
    public static final int CAR_STATUS_OFFLINE = 0;

    /**
     * Starts offline, so disposeDriverOrder ignores every push until
     * setOnlineStatus(CAR_STATUS_ONLINE) is called.
     */
    private int onlineStatus = CAR_STATUS_OFFLINE;
    public int getOnlineStatus() {
        return onlineStatus;
    }


    /**
     *  设置在线离线状态
     * @param onlineStatus
     */
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }



    /**
     * Sent as the "useCarCode" extra when the grab screen opens; it stays null if it was never
     * set.
     */
    private String useCarCode;
    public String getUseCarCode() {
        return useCarCode;
    }


    /**
     * 设置车辆编号CODE
     * @param useCarCode
     */
    public void setUseCarCode(String useCarCode) {
        this.useCarCode = useCarCode;
    }


    /**
     * While true, new grab pushes are queued in orderMaps instead of opening a screen.
     */
    private boolean isHaveQian=false;


    public boolean isHaveQian() {
        return isHaveQian;
    }


    /**
     * 设置是否已有抢单
     * @param haveQian
     */
    public void setHaveQian(boolean haveQian) {
        isHaveQian = haveQian;
    }




    /**
     * Keys are the dispatch sequence number, "_" and the push type, so number A7 pushed as type 1
     * is stored as "A7_1"; the map keeps arrival order.
     */
    private LinkedHashMap<String,DriverRCloudQiangEntity> orderMaps;

    private static volatile OrderReceptionManager instamnce;

    public OrderReceptionManager(){
        orderMaps=new LinkedHashMap<>();
    }

    /**
     * 获取单例
     * @return
     */
    public static OrderReceptionManager getInstamnce() {
        // The null check and creation happen under the class lock, so concurrent first calls get
        // one instance; every call takes the lock.
        synchronized (OrderReceptionManager.class){
            if(instamnce==null){
                instamnce=new OrderReceptionManager();
            }
        }
        return instamnce;
    }

    /**
     * Only the most recent grab entity is compared, so pushes A, B, A show A twice, while A, A
     * shows it once.
     */
    private DriverRCloudQiangEntity oldDriverRCloudQiangEntity;


    /**
     *
     *   用于处理司机订单
     * @param driverOrderPushEvent  PUSH实体类
     * @param activity  接收单子界面
     */
    public void disposeDriverOrder(DriverOrderPushEvent driverOrderPushEvent, Activity activity) {
        // When offline, every push type is dropped: nothing is shown, queued or removed.
        if(getOnlineStatus()== CAR_STATUS_ONLINE){
            if(driverOrderPushEvent.getType()==1||driverOrderPushEvent.getType()==2) {
                DriverRCloudQiangEntity driverRCloudQiangEntity = ToolFastJson.stringToObject(driverOrderPushEvent.getOrderStr(), DriverRCloudQiangEntity.class);
                if (oldDriverRCloudQiangEntity != null) {
                    // A push with the same dispatch sequence number as the previous one stops
                    // here; only a new number replaces the remembered entity and proceeds.
                    if (!driverRCloudQiangEntity.getDispatchSequenceNumber().equals(oldDriverRCloudQiangEntity.getDispatchSequenceNumber())) {
                        oldDriverRCloudQiangEntity = driverRCloudQiangEntity;
                        Intent intent = new Intent(activity, DriverQiangOrderActivity.class);
                        // The screen receives the push type (1 or 2) under "pushtype".
                        intent.putExtra("pushtype",driverOrderPushEvent.getType());
                        doDriverOrderPush(intent,driverRCloudQiangEntity,driverOrderPushEvent,activity);
                    }
                } else {
                    oldDriverRCloudQiangEntity = driverRCloudQiangEntity;
                    Intent intent = new Intent(activity, DriverQiangOrderActivity.class);
                    intent.putExtra("pushtype",driverOrderPushEvent.getType());
                    doDriverOrderPush(intent,driverRCloudQiangEntity,driverOrderPushEvent,activity);
                }
            }else if(driverOrderPushEvent.getType()==4||driverOrderPushEvent.getType()==5){
                    // Types 4 and 5 withdraw a queued order. The "_1" key is tried before "_2", so
                    // at most one entry is removed per push.
                    DriverRCloudEntity driverRCloudEntity = ToolFastJson.stringToObject(driverOrderPushEvent.getOrderStr(), DriverRCloudEntity.class);
                    String dispatchSequenceNumber = driverRCloudEntity.getDispatchSequenceNumber();
                    if (orderMaps.containsKey(dispatchSequenceNumber + "_1")) {
                        orderMaps.remove(dispatchSequenceNumber + "_1");
                    } else if (orderMaps.containsKey(dispatchSequenceNumber + "_2")) {
                        orderMaps.remove(dispatchSequenceNumber + "_2");
                    }
                    // Runs even when no key matched, so expired entries are still pruned.
                    refreshOrderPush();
            }
        }
    };

    /**
     * 根据司机状态处理订单信息
     * @param intent           跳转界面的Intent
     * @param driverRCloudQiangEntity   抢单实体类
     * @param driverOrderPushEvent      PUSH实体类
     * @param activity   接收单子界面
     */
    private void doDriverOrderPush(Intent intent, DriverRCloudQiangEntity driverRCloudQiangEntity, DriverOrderPushEvent driverOrderPushEvent, Activity activity) {
        // Queues the order when a grab is already held or OrderManager reports an order underway;
        // otherwise it tries to open the grab screen at once.
        if(isHaveQian()||OrderManager.getInstamnce().isUnderway()) {
            // Putting an existing key replaces its entity but keeps its original position in the
            // LinkedHashMap.
            orderMaps.put(driverRCloudQiangEntity.getDispatchSequenceNumber()+"_"+driverOrderPushEvent.getType(),driverRCloudQiangEntity);
            refreshOrderPush();
        }else {
            // The screen opens only when ToolValidate.isNotEmpty reports true for the failure time.
            // Otherwise the order is neither shown nor queued.
            if (ToolValidate.isNotEmpty( driverRCloudQiangEntity.getDataFailureTime())) {
                intent.putExtra("useCarCode",getUseCarCode());
                intent.putExtra("driverRCloudQiangEntity",driverRCloudQiangEntity);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 刷新订单信息
     */
    private void refreshOrderPush() {
        // Keys are collected first and removed after the loop, because removing from orderMaps
        // while iterating its entrySet would throw ConcurrentModificationException.
        List<String> removestr=new ArrayList<>();
        for (Map.Entry<String, DriverRCloudQiangEntity> entry: orderMaps.entrySet()) {
            DriverRCloudQiangEntity driverRCloudQiangEntity=entry.getValue();
            Date date =new Date();
            if(ToolValidate.isNotEmpty(driverRCloudQiangEntity.getDataFailureTime())) {
                // The failure time is read as epoch milliseconds and compared with the current
                // time. With a failure time of 1000 and a current time of 1500, the entry is
                // removed. Non-numeric text makes Long.parseLong throw NumberFormatException, and
                // entries without a failure time are never pruned here.
                Long times = Long.parseLong(driverRCloudQiangEntity.getDataFailureTime());
                if (date.getTime() > times) {
                    removestr.add(entry.getKey());
                }
            }
        }
        for (String str: removestr){
            orderMaps.remove(str);
        }
    }
}
