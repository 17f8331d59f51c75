package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * 功    能: 积分状态
 */

public enum IntegralStateEnum {

    //未解冻
    NOT_THAW,
    //已解冻
    THAW,
    /**
     * Reordering or inserting constants changes ordinal() and values() order for anything stored
     * by position.
     */
    PLAYED,
    NOT_INTEGRAL
}
