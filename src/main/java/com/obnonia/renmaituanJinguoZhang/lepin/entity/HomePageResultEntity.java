/*
 * Adds a single floor object to the inherited page count and commodity list; the floor is null
 * until set.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * One page of the mall home page's commodities (as DigitalResultEntity) and the floor they belong
 * to.
 */
public class HomePageResultEntity extends DigitalResultEntity {
    private HomeModeEntity homePageMode;

    public HomeModeEntity getHomePageMode() {
        return homePageMode;
    }

    public void setHomePageMode(HomeModeEntity homePageMode) {
        this.homePageMode = homePageMode;
    }
}
