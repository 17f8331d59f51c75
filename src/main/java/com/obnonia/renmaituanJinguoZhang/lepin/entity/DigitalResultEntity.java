/*
 * Holds one page of results: the page count and the commodities on this page. HomePageResultEntity
 * extends it to add the floor.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of commodities of a menu type.
 */
public class DigitalResultEntity implements Serializable {
    private int totalPage;
    /**
     * Null until set, and stored by reference.
     */
    private List<HomeModeCommodityEntity> commodityInfos;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<HomeModeCommodityEntity> getCommodityInfos() {
        return commodityInfos;
    }

    public void setCommodityInfos(List<HomeModeCommodityEntity> commodityInfos) {
        this.commodityInfos = commodityInfos;
    }
}
