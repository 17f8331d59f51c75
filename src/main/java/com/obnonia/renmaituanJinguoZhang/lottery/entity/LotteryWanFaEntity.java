/*
 * Carries one content string, null until setContent stores one, with no checks.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

public class LotteryWanFaEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
