/*
 * Carries a single order number string, which stays null until setOrderNo is called.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

public class LotteryPayEntity {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
