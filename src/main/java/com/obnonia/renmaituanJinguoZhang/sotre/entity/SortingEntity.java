/*
 * Top of a three-level label tree: each SortingEntity holds a list of SortingTowEntity, and each
 * of those holds SortingThreeEntity items. The open flag here and the select flags on the lower
 * levels are state carried along with the data. All flags start false.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One label class of the store search (first level); classSelectType "1" or "2" tells how its
 * types are chosen.
 */
public class SortingEntity implements Serializable {
    private String classCode;
    private String classTitle;
    private String classSelectType;
    /**
     * Starts false until setOpen(true) is called.
     */
    private boolean open;
    /**
     * Null until set, so callers walking the tree must check it before iterating.
     */
    private List<SortingTowEntity> classList;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getClassSelectType() {
        return classSelectType;
    }

    public void setClassSelectType(String classSelectType) {
        this.classSelectType = classSelectType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<SortingTowEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<SortingTowEntity> classList) {
        this.classList = classList;
    }
}
