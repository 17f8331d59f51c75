package com.obnonia.renmaituanJinguoZhang.eventEntity;

/**
 * 刷新购物车列表
 */

public class RefreshCartEvent {
}
