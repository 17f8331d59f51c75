/*
 * Inherits Serializable from AddAddressBean, so a stored address can be serialized just like a new
 * one.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * A stored address: the fields of AddAddressBean plus its id.
 */
public class GetAddressResultBean extends AddAddressBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
