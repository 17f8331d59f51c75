/*
 * Serializable holder of one floor: its order, its title, a time-limit flag with the time left,
 * and the commodities it lists.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One floor of the mall home page; sortLeve tells which place it takes.
 */
public class HomeModeEntity implements Serializable {
    /**
     * Order value kept as an int; the class does no sorting, so callers order floors by it
     * themselves.
     */
    private int sortLeve;
    private String title;
    /**
     * The flag and remainingTime are set independently; nothing here keeps them consistent.
     */
    private boolean timeLimitState;
    /**
     * Remaining time as a long, 0 until set; its unit is whatever the filler used.
     */
    private long remainingTime;
    private List<HomeModeCommodityEntity> commoditys;

    public int getSortLeve() {
        return sortLeve;
    }

    public void setSortLeve(int sortLeve) {
        this.sortLeve = sortLeve;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTimeLimitState() {
        return timeLimitState;
    }

    public void setTimeLimitState(boolean timeLimitState) {
        this.timeLimitState = timeLimitState;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<HomeModeCommodityEntity> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<HomeModeCommodityEntity> commoditys) {
        this.commoditys = commoditys;
    }
}
