/*
 * Holds the single value returned after a payment's amount is set: the trade number, as text, to
 * pay against.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Answer to setting the amount of a payment: the trade number to pay.
 */
public class TradeMoneyEntity {
    private String tradeOn;

    public String getTradeOn() {
        return tradeOn;
    }

    public void setTradeOn(String tradeOn) {
        this.tradeOn = tradeOn;
    }
}
