/*
 * Wraps an order-creation reply. The success flag reads false until set, and the order stays null
 * unless a setter fills it.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * 创建订单
 */
public class TradeOrderResultEntity {

    private TradeOrderEntity tradeOrder;


    private boolean success;

    public TradeOrderEntity getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(TradeOrderEntity tradeOrder) {
        this.tradeOrder = tradeOrder;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
