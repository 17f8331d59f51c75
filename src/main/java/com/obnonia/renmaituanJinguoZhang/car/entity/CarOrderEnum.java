package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * UserTripAdapter compares these constant names with order status strings. Renaming a constant
 * stops that status from matching.
 */
public enum CarOrderEnum {

    CANCEL_ORDER,//已取消
    IS_RECEIVED,//已接单
    DRIVER_ARRIVAL,//司机已到达
    IN_SERVICE,//行程中
    IS_FINISHED//已完成

}
