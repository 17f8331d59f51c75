/*
 * Category node that can nest: listCategory holds children of the same type, so a tree of
 * categories can be built to any depth. Each node carries a company id, a display value and a
 * code, all set through plain setters with no checks.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;
import java.util.List;

public class BeStoreCategory implements Serializable {
    private String companyId;
    private String value;
    private String code;
    /**
     * Children of this node; null until setListCategory is called, and the getter returns the
     * stored list itself.
     */
    private List<BeStoreCategory> listCategory;

    /**
     * Sets only the value; code, companyId and listCategory stay null.
     */
    public BeStoreCategory(String value) {
        this.value = value;
    }

    public BeStoreCategory() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setListCategory(List<com.obnonia.renmaituanJinguoZhang.sotre.entity.BeStoreCategory> listCategory) {
        this.listCategory = listCategory;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public List<com.obnonia.renmaituanJinguoZhang.sotre.entity.BeStoreCategory> getListCategory() {
        return listCategory;
    }
}
