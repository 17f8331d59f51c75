package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * valueOf matches constants by exact name, so renaming one breaks lookups of the old string.
 * ordinal() follows declaration order, so inserting a constant shifts every later ordinal.
 */
public enum OrderStatusEnum {
    /** 订单已创建 */
    PLACE_AN_ORDER,
    /** 用户待支付 */
    WAIT_PAYMENT,
    /** 支付过期自动取消订单 */
    CANCEL_ORDER,
    /** 用户主动取消订单 */
    USER_CANCEL_ORDER,
    /** 商家主动取消订单（订单取消）*/
    BUSINESS_CANCEL_ORDER,
    /** 用户已申请退款待商家处理 */
    REFUNDING,
    /** 未使用 */
    NOT_USE,
    /**未发货*/
    WAIT_BUSINESS_DELIVERY,
    /** 已发货 */
    ALREADY_SHIPPED,
    /**已完成 */
    COMPLETE_ORDER,
    /** 订单已完成 */
    COMPLETE,
    /** 未退款 */
    NOT_REFUND,
    /**
     * 用户发起退款
     */
    INITIATE_REFUND,
    /**商家拒绝退款*/
    BUSINESS_REJECT,
    /** 退款成功 */
    REFUND_SUCCESS,
    /** 退款失败 */
    REFUND_FAIL,
    /**平台验收中*/
    WAIT_PLATFORM_CHECK,
    /**平台验收通过*/
    PLATFORM_CHECK_OK,
    /**平台验收拒绝(主要指没有提交快递单号或者快递公司信息那正确)*/
    PLATFORM_REJECT,
    /**商家验收中*/
    WAIT_BUSINESS_CHECK,
    /**商家验收通过*/
    BUSINESS_CHECK_OK,
    WAIT_COMMENT,
    /** 拼团失败 或者 拼团取消*/
    GROUP_FAILED,
    /** 拼团中 */
    GROUP_START
}
