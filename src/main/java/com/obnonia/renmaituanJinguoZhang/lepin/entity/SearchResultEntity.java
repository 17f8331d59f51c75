/*
 * Holds one page of commodity results together with the total page count, which a pager can
 * compare with its current page.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results.
 */
public class SearchResultEntity implements Serializable {
    /**
     * Defaults to 0 when unset, which reads as no pages at all.
     */
    private int totalPage;
    private List<HomeModeCommodityEntity> commodityInfoResponses;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<HomeModeCommodityEntity> getCommodityInfoResponses() {
        return commodityInfoResponses;
    }

    public void setCommodityInfoResponses(List<HomeModeCommodityEntity> commodityInfoResponses) {
        this.commodityInfoResponses = commodityInfoResponses;
    }
}
