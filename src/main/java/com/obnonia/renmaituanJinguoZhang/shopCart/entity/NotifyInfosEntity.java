/*
 * Holds one notice text, which starts as a fixed Chinese reminder about goods excluded from
 * seven-day no-reason returns and can be replaced through the setter.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

public class NotifyInfosEntity implements Serializable {

    private String notifyMessage = "温馨提示：订单中含有不支持7天无理由退货的商品，请确认相关商品信息后提交订单";

    public String getNotifyMessage() {
        return notifyMessage;
    }

    public void setNotifyMessage(String notifyMessage) {
        this.notifyMessage = notifyMessage;
    }
}
