/*
 * Middle level of the label tree: a type's code, name and select flag, plus its list of
 * SortingThreeEntity sub-types.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One label type of the store search (second level).
 */
public class SortingTowEntity implements Serializable {
    private String typeCode;
    private String typeName;
    /**
     * Starts false and is independent of the flags in typeList; setting one does not touch the
     * other.
     */
    private boolean select;
    /**
     * Null until setTypeList is called; the list is stored and returned by reference.
     */
    private List<SortingThreeEntity> typeList;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<SortingThreeEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<SortingThreeEntity> typeList) {
        this.typeList = typeList;
    }
}
