/*
 * Mutable serializable bean that a caller fills with a type code, a keyword and paging values
 * before sending it.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * Request body of the merchant/commodity search.
 */
public class MerchantCommodityEntity implements Serializable {
    private String commodityTypeCode;
    private String keyWord;
    /**
     * page and pageSize default to 0, so a caller must set both. Nothing here validates either
     * value or its range.
     */
    private int page;
    private int pageSize;

    public String getCommodityTypeCode() {
        return commodityTypeCode;
    }

    public void setCommodityTypeCode(String commodityTypeCode) {
        this.commodityTypeCode = commodityTypeCode;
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
