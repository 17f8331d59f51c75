/*
 * Serializable bean pairing an activity's code and describe text with a boolean select flag.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One discount activity of a store, with the mark the clearing page keeps when it is chosen.
 */
public class BusinessPreferentialActivitiesEntity implements Serializable {
    private String code;
    private String describe;
    /**
     * Primitive, so a newly built entity starts unselected (false) until setSelect(true) is
     * called.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
