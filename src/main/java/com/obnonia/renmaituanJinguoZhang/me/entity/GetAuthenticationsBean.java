/*
 * Holds a name, an identity string and a status string.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class GetAuthenticationsBean {

    private String name;
    /**
     * Public, unlike the other fields, so code may read or write it without going through the
     * accessors.
     */
    public String identity;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
