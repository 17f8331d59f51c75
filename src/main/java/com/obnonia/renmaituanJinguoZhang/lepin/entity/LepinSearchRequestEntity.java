/*
 * Serializable holder of the parameters of one search: paging, the type and kind filters, a store
 * code, the query text and the sort settings. It has no logic. A caller fills the fields it needs
 * and leaves the rest null or 0.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * Request of the commodity search.
 */
public class LepinSearchRequestEntity implements Serializable {
    /**
     * page and pageSize read 0 until set; nothing here checks that they are positive.
     */
    private int page;
    private int pageSize;
    /**
     * type, kind and kindType are free strings with no values checked here.
     */
    private String type;
    private String kind;
    private String kindType;
    private String storeCode;
    private String queryContent;
    /**
     * The sort field and the sort flag are set separately; nothing here requires one when the
     * other is given.
     */
    private String sortField;
    private String sortFlag;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getKindType() {
        return kindType;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getQueryContent() {
        return queryContent;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(String sortFlag) {
        this.sortFlag = sortFlag;
    }
}
