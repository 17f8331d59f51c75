/*
 * Leaf of the label tree: a sub-type's code and name plus a select flag.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One label sub-type of the store search (third level).
 */
public class SortingThreeEntity implements Serializable {
    private String subCode;
    private String subName;
    /**
     * Starts false. Each sub-type keeps its own flag, so any number of them may be marked at once
     * unless a caller clears the others.
     */
    private boolean select;

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
