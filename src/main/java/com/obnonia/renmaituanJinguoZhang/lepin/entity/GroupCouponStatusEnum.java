package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * 组件状态，0 已下单，1 已取消， 2 退款中,3 未使用，4 已完成
 */
public enum GroupCouponStatusEnum {
    /**
     * The ordinals match the numbers in the comments, 0 through 4, so reordering the constants
     * would change them.
     */
    PLACE_AN_ORDER,//0 已下单
    CANCEL_ORDER,//1 已取消
    REFUNDING,//2 退款中
    NOT_USE,//3 未使用
    COMPLETE; //4 已完成
}
