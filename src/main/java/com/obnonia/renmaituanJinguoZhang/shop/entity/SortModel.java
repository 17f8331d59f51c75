/*
 * Pairs one city's name and area id with the letter it is grouped under; PinyinComparator orders
 * lists of these by sortLetters alone.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One city of the city list with the letter it is sorted under.
 */
public class SortModel {
    private String name;
    private String areaId;
    /**
     * Must not be null once the list is sorted, because PinyinComparator calls equals on it.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
