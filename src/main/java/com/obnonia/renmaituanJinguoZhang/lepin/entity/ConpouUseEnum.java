package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * Declaration order sets ordinal(): CAN_USE 0, ALREADY_USE 1, ALREADY_REFUND 2.
 */
public enum ConpouUseEnum {
    CAN_USE, //未使用
    ALREADY_USE, //已使用
    ALREADY_REFUND; //已过期
}
