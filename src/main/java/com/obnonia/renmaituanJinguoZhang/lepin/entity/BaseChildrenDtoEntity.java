package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One code/value entry of the search filters (service, brand or parameter value), with the
 * selection marks the filter lists keep on it and, for brands, its index letter.
 */
public class BaseChildrenDtoEntity implements Serializable {
    private String code;
    private String value;
    private boolean select;
    private boolean selectitem;
    private String sortLetters;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelectitem() {
        return selectitem;
    }

    public void setSelectitem(boolean selectitem) {
        this.selectitem = selectitem;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
