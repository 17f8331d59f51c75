/*
 * Carries the filters of a merchant's commodity list request: which merchant, which commodity
 * class, a search keyword and the page wanted.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Request body of a merchant's commodity list.
 */
public class ShopRequestEntity {
    private String businessCode;
    private String commodityClassInfoId;
    private String keyWord;
    /**
     * page and pageSize are ints, so an unset value is 0 rather than null, and nothing here checks
     * that either is positive.
     */
    private int page;
    private int pageSize;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getCommodityClassInfoId() {
        return commodityClassInfoId;
    }

    public void setCommodityClassInfoId(String commodityClassInfoId) {
        this.commodityClassInfoId = commodityClassInfoId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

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
}
