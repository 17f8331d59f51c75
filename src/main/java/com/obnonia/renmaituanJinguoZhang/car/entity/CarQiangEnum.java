package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Message types, grouped as grab dispatch, driver actions, passenger actions, bespeak cancel,
 * system messages and red-bag activity.
 */
public enum CarQiangEnum {

    DISTRIBUTE_DRIVER_PRIORITY_GRAB_SINGLE,// 通知优先抢单司机抢单
    DISTRIBUTE_DRIVER_DELAY_GRAB_SINGLE,//   通知现在可以抢单的司机抢单
    DISTRIBUTE_DRIVER_GRAB_SINGLE_SUCCESS,// 司机抢单成功
    DISTRIBUTE_ORDERS_HAVE_BEEN_ROBBED,// 该订单已被抢
    DRIVER_ALREADY_ACCEPT_ORDER,//接单

    DRIVER_ALREADY_CANCEL_ORDER,//取消单
    DRIVER_ALREADY_ARRIVE_RIDE_PLACE,//到达乘车点
    DRIVER_ALREADY_FINISH_ORDER,// 完成单


    PASSENGER_ALREADY_CANCEL_ORDER,//乘客取消订单
    DRIVER_START_TRIP,//司机开始行程

    DRIVER_ALREADY_CANCEL_BESPEAK,//司机取消预约
    NEWS_DRIVER_SYSTEM_MESSAGE,//司机系统消息
    RED_BAG_ACTIVITY_WINNING,//发放中奖红包
    RED_BAG_ACTIVITY_CHANGE,//推送抢红包
    RED_BAG_ACTIVITY_LEAVE;//活动结束
}
