/*
 * Carries only a message string, which is null if never set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class AddAddressResultBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
