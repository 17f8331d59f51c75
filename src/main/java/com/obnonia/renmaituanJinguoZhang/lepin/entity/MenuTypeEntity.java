/*
 * Pairs a menu type's code with its display name. RefundReasonsEntity extends this class and
 * reuses both fields, so renaming either one also changes that class.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One menu type (tab) of a digital page.
 */
public class MenuTypeEntity implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
