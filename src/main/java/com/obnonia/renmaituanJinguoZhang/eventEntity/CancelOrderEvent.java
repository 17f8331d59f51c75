/*
 * Carries one order code in a public, mutable field that the constructor sets.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class CancelOrderEvent {

    public String orderCode;
    public CancelOrderEvent(String orderCode) {
        this.orderCode=orderCode;
    }
}
