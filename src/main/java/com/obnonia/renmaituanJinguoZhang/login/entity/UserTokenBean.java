/*
 * Holds access_token, refresh_token and expires_in, with accessors named after the underscored
 * fields. expires_in is a long and stays 0 until it is set.
 */
package com.obnonia.renmaituanJinguoZhang.login.entity;

public class UserTokenBean {

    private String access_token;
    private String refresh_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
