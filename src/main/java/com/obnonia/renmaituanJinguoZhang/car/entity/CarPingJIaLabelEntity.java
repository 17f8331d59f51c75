package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Reply of NetWorkService.tradeOrderFeeInfo. No caller reads a member of it.
 */
public class CarPingJIaLabelEntity {
}
