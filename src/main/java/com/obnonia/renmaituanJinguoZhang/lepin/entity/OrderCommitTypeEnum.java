/*
 * Names three kinds of order a commit can carry.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

public enum OrderCommitTypeEnum {
    /** 线上单品或者多品 */
    ON_LINE_ORDER,
    /** 线下单品或者多品 */
    LOCAL_ORDER,
    /** 平台优惠卷 */
    PURCHASE_COUPONS
}
