/*
 * Wraps one GetAddressResultBean in a serializable holder with a getter and setter; the address
 * reads null until it is set.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import com.obnonia.renmaituanJinguoZhang.me.entity.GetAddressResultBean;

import java.io.Serializable;

public class PayAddressEntity implements Serializable {

    private GetAddressResultBean address;

    public GetAddressResultBean getAddress() {
        return address;
    }

    public void setAddress(GetAddressResultBean address) {
        this.address = address;
    }
}
