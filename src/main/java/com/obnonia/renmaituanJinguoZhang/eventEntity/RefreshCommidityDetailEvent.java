package com.obnonia.renmaituanJinguoZhang.eventEntity;

/**
 * // 刷新详情页
 */

public class RefreshCommidityDetailEvent {
}
