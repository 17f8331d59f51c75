package com.obnonia.renmaituanJinguoZhang.lottery.entity;

/**
 * Matched by toString() against state strings, so constant names must stay exactly as written.
 */
public enum LotteryOrderDetailEnum {

       NO_LOTTERY,        //未开奖
        IS_WINNING,          //已中奖
      NOT_WINNING,        //未中奖
        STOP_CHASE,          //停止追号的时候
        WAITING_LOTTERY,    //开奖中

}
