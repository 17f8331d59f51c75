/*
 * Collects the inputs of a filtered commodity search: free text, a category, a price range, paging
 * and the chosen filter codes. Every scalar is a string, and nothing here parses or checks them. A
 * low price above the high price therefore passes through unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Request of the filtered commodity search; paraments maps a parameter code (and "service",
 * "brank") to the chosen codes.
 */
public class SearchGoodsEntity implements Serializable {
    private String queryContent;
    private String commodityCategory;
    /**
     * The price bounds are text, not numbers, and an unset bound stays null.
     */
    private String lowPrice;
    private String highPrice;
    private String page;
    private String pageSize;
    /**
     * Each key maps to an array of chosen codes, so several values of one filter can be sent
     * together. The map and its arrays are kept by reference.
     */
    private Map<String, String[]> paraments;

    public String getQueryContent() {
        return queryContent;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public String getCommodityCategory() {
        return commodityCategory;
    }

    public void setCommodityCategory(String commodityCategory) {
        this.commodityCategory = commodityCategory;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, String[]> getParaments() {
        return paraments;
    }

    public void setParaments(Map<String, String[]> paraments) {
        this.paraments = paraments;
    }
}
