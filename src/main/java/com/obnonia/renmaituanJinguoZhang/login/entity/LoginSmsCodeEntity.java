/*
 * Holds a long user id, a message string and the whetherRegister flag, each read and written
 * through a plain getter and setter with no checks.
 */
package com.obnonia.renmaituanJinguoZhang.login.entity;

public class LoginSmsCodeEntity {

    private long userId;
    private String message;
    private boolean whetherRegister;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isWhetherRegister() {
        return whetherRegister;
    }

    public void setWhetherRegister(boolean whetherRegister) {
        this.whetherRegister = whetherRegister;
    }
}
