/*
 * Pairs the filter groups of a search with a selection limit. The limit is only stored here, so
 * whatever renders the filters must enforce it.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The parameter filters of a search and how many values one may pick.
 */
public class ScreenDtoEntity implements Serializable {
    /**
     * An int that reads 0 when it was never set.
     */
    private int selectNum;
    private List<CommodityTypeDto> screens;

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public List<CommodityTypeDto> getScreens() {
        return screens;
    }

    public void setScreens(List<CommodityTypeDto> screens) {
        this.screens = screens;
    }
}
