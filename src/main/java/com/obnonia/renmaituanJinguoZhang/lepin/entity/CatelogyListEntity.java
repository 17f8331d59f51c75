/*
 * Adds only a boolean to the inherited fields; a new instance starts unselected because the
 * boolean defaults to false.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * One first-level category of the category page: NormparaValueEntity's code and value plus the
 * select mark.
 */
public class CatelogyListEntity extends NormparaValueEntity {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
