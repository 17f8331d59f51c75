/*
 * Holds one address entry with a contact name, mobile, area, detailed address and a default flag.
 * GetAddressResultBean extends it with an id.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;

/**
 * Serializable, so instances of this class and of its subclasses GetAddressResultBean and
 * ChangeAddressBean can go through Java serialization. Every field is a String or a boolean.
 */
public class AddAddressBean implements Serializable {

    private String name;
    private String mobile;
    private String area;
    private String detailedAddress;
    /**
     * A primitive, so it stays false unless setDefaultAddress(true) runs.
     */
    private boolean defaultAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
