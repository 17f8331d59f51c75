/*
 * Describes one fee line of an order as three strings: a label, an operator and a value, all kept
 * as the server sends them.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

/**
 * One fee line of an order: label, operator and value.
 */
public class ChargeInfoEntity implements Serializable {
    private String label;
    /**
     * Kept as text beside value; nothing here applies it to any number.
     */
    private String operator;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
