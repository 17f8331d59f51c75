/*
 * Named order categories; renaming a constant changes its name() and toString() text.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

public enum LotteryOrderEnum {
    ALL,
    STAY_LOTTERY,
    ALREADY_LOTTERY,
    ALREADY_WINNING,
    CHASE_NUMBER,

}
