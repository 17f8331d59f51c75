/*
 * Carries one content string, null until setContent runs.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class MyShopNoticeEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
