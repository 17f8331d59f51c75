/*
 * Carries a code and its text value as a two-field bean with plain getters and setters. Both
 * fields stay null until set, and nothing checks them.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One value of a specification parameter.
 */
public class NormparaValueEntity implements Serializable {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
