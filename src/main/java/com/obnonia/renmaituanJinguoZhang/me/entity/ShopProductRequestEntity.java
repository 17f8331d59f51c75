/*
 * Holds the paging, sort and class-id values to be sent together as one request, with plain
 * getters and setters and no checks, so page and pageSize stay 0 and the strings stay null until
 * set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class ShopProductRequestEntity {

    /**
     * Nothing here fixes whether page counts from 0 or from 1; the caller decides that.
     */
    private int page;
    private int pageSize;
    private String sort;
    private String sortStatus;
    private String commodityClassInfoId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(String sortStatus) {
        this.sortStatus = sortStatus;
    }

    public String getCommodityClassInfoId() {
        return commodityClassInfoId;
    }

    public void setCommodityClassInfoId(String commodityClassInfoId) {
        this.commodityClassInfoId = commodityClassInfoId;
    }
}
