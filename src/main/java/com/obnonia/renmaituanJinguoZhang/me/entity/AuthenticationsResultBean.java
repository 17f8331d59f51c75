/*
 * Adds one more string to BindCardResultBean, so code that accepts a BindCardResultBean can take
 * this type as well.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Answer to a real-name proof: BindCardResultBean's message and status plus a description.
 */
public class AuthenticationsResultBean extends BindCardResultBean {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
