/*
 * Carries one string, qrcode, with a plain getter and setter; it is null until set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class ShopQRCodeEntity {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
