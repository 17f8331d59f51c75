/*
 * Groups commodities under one date: each instance pairs a date string with its list of
 * HomeModeCommodityEntity items, both read-only and null when absent.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;

import java.io.Serializable;
import java.util.List;

public class CommodityNewEntity implements Serializable {
    private String date;
    private List<HomeModeCommodityEntity> commodityInfoResponse;

    public String getDate() {
        return date;
    }

    public List<HomeModeCommodityEntity> getCommodityInfoResponse() {
        return commodityInfoResponse;
    }
}
