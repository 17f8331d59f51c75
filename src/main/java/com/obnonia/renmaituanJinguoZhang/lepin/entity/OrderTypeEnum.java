/*
 * Names four order kinds, including two coupon types.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

public enum  OrderTypeEnum {
    /** 线上单品或者多品 */
    ON_LINE_ORDER,
    /** 线下单品或者多品 */
    LOCAL_ORDER,
    /** 平台优惠卷 */
    COUPON,
    /** 团购优惠卷 */
    GROUP_COUPON
}
