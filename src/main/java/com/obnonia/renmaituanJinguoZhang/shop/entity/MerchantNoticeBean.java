/*
 * Holds one merchant notice as a single text field with a plain getter and setter, and no checks
 * on the value.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * A merchant's notice.
 */
public class MerchantNoticeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
