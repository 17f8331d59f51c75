/*
 * Holds one token string, null until setToken is called.
 */
package com.obnonia.renmaituanJinguoZhang.msg.entity;

public class RongYunUserEntity {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
