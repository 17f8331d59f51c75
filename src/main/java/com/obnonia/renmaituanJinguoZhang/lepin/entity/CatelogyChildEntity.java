/*
 * Pairs a display value with the list of entries under it. Both are stored as given, so the list
 * may be null or empty, and callers must check it before iterating.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One second-level category with its third-level entries.
 */
public class CatelogyChildEntity implements Serializable {
    private String value;
    /**
     * Stored by reference, not copied.
     */
    private List<CatelogyChildListEntity> commodityTypeThreeInfosResponses;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<CatelogyChildListEntity> getCommodityTypeThreeInfosResponses() {
        return commodityTypeThreeInfosResponses;
    }

    public void setCommodityTypeThreeInfosResponses(List<CatelogyChildListEntity> commodityTypeThreeInfosResponses) {
        this.commodityTypeThreeInfosResponses = commodityTypeThreeInfosResponses;
    }
}
