package com.obnonia.renmaituanJinguoZhang.eventEntity;

/**
 * 显示首页
 */

public class ShowMainEvent {
    //跳转到首页
}
