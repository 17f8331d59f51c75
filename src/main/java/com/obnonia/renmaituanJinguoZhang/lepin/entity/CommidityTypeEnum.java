package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * 商品类型
 */
public enum CommidityTypeEnum {
    /**
     * Declaration order sets ordinal(): NORMAL 0, GROUP 1, PANIC 2.
     */
    NORMAL, // 普通商品
    GROUP, // 团购商品
    PANIC; // 限时抢购商品
}
