/*
 * Serves as one group of ApCateExpandable: value is the group's text, and the inner list gives its
 * children in order, with child positions indexing straight into it.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One second-level commodity type with its third-level types.
 */
public class CommodityTypeTwoInfosEntity implements Serializable {
    private String value;
    /**
     * Must be non-null for each group shown, because the adapter calls size() and get() on it
     * without a check.
     */
    private List<CommodityTypeThreeInfosEntity> commodityTypeThreeInfosResponses;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<CommodityTypeThreeInfosEntity> getCommodityTypeThreeInfosResponses() {
        return commodityTypeThreeInfosResponses;
    }

    public void setCommodityTypeThreeInfosResponses(List<CommodityTypeThreeInfosEntity> commodityTypeThreeInfosResponses) {
        this.commodityTypeThreeInfosResponses = commodityTypeThreeInfosResponses;
    }
}
