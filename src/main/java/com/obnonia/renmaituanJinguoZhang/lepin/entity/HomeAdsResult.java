/*
 * Wraps a list of advertisements. The list is stored by reference and is null until set, so
 * callers must check it before iterating.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The advertisements of one type.
 */
public class HomeAdsResult implements Serializable {
    private List<HomeAdsListEntity> contents;

    public List<HomeAdsListEntity> getContents() {
        return contents;
    }

    public void setContents(List<HomeAdsListEntity> contents) {
        this.contents = contents;
    }
}
