/*
 * Names five group-buy stages used to group mall orders.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * 商城订单根据售出状态来分布
 */
public enum OrderGroupEnum {
    /**准备中*/
    GROUP_PREPARATION,
    GROUP_FAILED_FAIL,
    GROUP_START,
    GROUP_FAIL,
    GROUP_SUCCESS
}
