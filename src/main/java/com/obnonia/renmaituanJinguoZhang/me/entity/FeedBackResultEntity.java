/*
 * Holds a single message string, null until set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class FeedBackResultEntity {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
