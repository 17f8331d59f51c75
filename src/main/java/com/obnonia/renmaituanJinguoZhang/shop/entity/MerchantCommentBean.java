/*
 * Holds a page of comments together with a total. totalCount is stored on its own, so it may
 * exceed list.size(): for example, a total of 25 with a page of 10 comments.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.util.List;

/**
 * One page of a merchant's comments and their total.
 */
public class MerchantCommentBean {
    private int totalCount;
    private List<ListEntity> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One comment of the list: a CommentEntity with the time it was written.
     */
    public static class ListEntity extends CommentEntity {
        /**
         * Kept as text; no time is parsed here.
         */
        private String createdTime;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
