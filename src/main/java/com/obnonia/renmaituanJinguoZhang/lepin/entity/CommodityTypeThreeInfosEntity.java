/*
 * Adds one path string to the inherited code, value and select mark; instances of this type are
 * what ApCateExpandable's child rows carry as their tag.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * One third-level commodity type: CatelogyListEntity's code, value and select mark plus its
 * picture path; code "-1" stands for all categories.
 */
public class CommodityTypeThreeInfosEntity extends CatelogyListEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
