/*
 * Holds an order code and a state in public fields. The constructor takes the code first and the
 * state second.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class TradeOrderEvent {
    public String orderState;
    public String orderCode;

    public TradeOrderEvent(String orderCode, String orderState) {
        this.orderState = orderState;
        this.orderCode = orderCode;
    }
}
