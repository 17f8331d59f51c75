/*
 * Holds three turnover rates as doubles, one for express, one for special and one overall, each
 * behind a plain getter and setter with no range checks.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class DealrateBean {

    /**
     * A rate that is never set reads as 0.0, the default for a double field, which looks the same
     * as a real zero rate.
     */
    private double expressTurnoverRate;
    private double specialTurnoverRate;
    private double turnoverRate;

    public double getExpressTurnoverRate() {
        return expressTurnoverRate;
    }

    public void setExpressTurnoverRate(double expressTurnoverRate) {
        this.expressTurnoverRate = expressTurnoverRate;
    }

    public double getSpecialTurnoverRate() {
        return specialTurnoverRate;
    }

    public void setSpecialTurnoverRate(double specialTurnoverRate) {
        this.specialTurnoverRate = specialTurnoverRate;
    }

    public double getTurnoverRate() {
        return turnoverRate;
    }

    public void setTurnoverRate(double turnoverRate) {
        this.turnoverRate = turnoverRate;
    }
}
