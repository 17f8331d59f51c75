/*
 * Names the home screen's section kinds as plain enum constants with no fields; each one is
 * labelled only by its Chinese comment.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

public enum HomeTypeEnum {
    /**
     * 0元换购
     */
    ZERO_ELEMENT_BUY,
    /**
     * 抽奖拼团
     */
    LUCK_DRAW_GROUP,
    /**
     * 分销拼团
     */
    SALES_GROUP,
    /**
     * 拼团列表(全部商品)
     */
    MERCHANT_GROUP,
    /**
     * 秒杀
     */
    TIME_SPIKE,
    /**
     * 任务返现
     */
    MISSION_RETURN,
    /**
     * 彩票
     */
    LOTTERY_TICKET,
}
