/*
 * Holds one message string, read and written through a plain getter and setter.
 */
package com.obnonia.renmaituanJinguoZhang.login.entity;

public class UserInfoBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
