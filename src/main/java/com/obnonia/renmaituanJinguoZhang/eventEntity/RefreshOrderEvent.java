package com.obnonia.renmaituanJinguoZhang.eventEntity;

/**
 * 刷新订单列表
 */

public class RefreshOrderEvent {
}
