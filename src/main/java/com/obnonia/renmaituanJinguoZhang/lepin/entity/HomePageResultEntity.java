package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the mall home page's commodities and the floor they belong to.
 */
public class HomePageResultEntity implements Serializable {
    private int totalPage;
    private HomeModeEntity homePageMode;
    private List<HomeModeCommodityEntity> commodityInfos;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public HomeModeEntity getHomePageMode() {
        return homePageMode;
    }

    public void setHomePageMode(HomeModeEntity homePageMode) {
        this.homePageMode = homePageMode;
    }

    public List<HomeModeCommodityEntity> getCommodityInfos() {
        return commodityInfos;
    }

    public void setCommodityInfos(List<HomeModeCommodityEntity> commodityInfos) {
        this.commodityInfos = commodityInfos;
    }
}
