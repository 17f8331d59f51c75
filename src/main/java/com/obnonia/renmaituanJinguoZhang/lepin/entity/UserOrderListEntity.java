/*
 * Holds one page of the user's orders with the total page count; both values are only stored here.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class UserOrderListEntity implements Serializable {
    /**
     * The name here is plural, totalPages, unlike totalPage in SearchResultEntity.
     */
    private int totalPages;
    private List<UserOrderEntity> content;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<UserOrderEntity> getContent() {
        return content;
    }

    public void setContent(List<UserOrderEntity> content) {
        this.content = content;
    }
}
