package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * 订单类型
 */
public enum LepinOrderEnum {
    /**
     * ALL takes ordinal 0 and COUPON ordinal 5. Inserting a value shifts every ordinal after it.
     */
    ALL, // 全部订单
    WAIT_PAYMENT, // 待付款
    WAIT_DELIVER_GOODS, // 待发货
    WAIT_GOODS_RECEIPT, // 待收货
    WAIT_COMMENT, // 待评价
    COUPON;  //团购券
}
