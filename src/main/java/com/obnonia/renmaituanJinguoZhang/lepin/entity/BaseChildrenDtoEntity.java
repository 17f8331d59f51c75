/*
 * Extends the category entry with two more fields, an item mark and an index letter, each read and
 * written through plain accessors.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * One code/value entry of the search filters (service, brand or parameter value): the code,
 * value and select mark of CatelogyListEntity, plus the item mark the filter lists keep on it and,
 * for brands, its index letter.
 */
public class BaseChildrenDtoEntity extends CatelogyListEntity {
    /**
     * Second selection flag, kept apart from the inherited select mark; both default to false.
     */
    private boolean selectitem;
    private String sortLetters;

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
