/*
 * Holds a single long lotteryTime, which reads 0 until setLotteryTime is called.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

public class LotteryOrderDownEntity {

    private long lotteryTime;

    public long getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(long lotteryTime) {
        this.lotteryTime = lotteryTime;
    }
}
