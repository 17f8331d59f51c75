/*
 * Serializable page holding a total page count and that page's rows. Each row extends
 * MfthTypeListEntity.ListBean, so it carries every field of that row and adds a discount string.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of commodities of a type (CZDP list).
 */
public class CjdpTypeListEntity implements Serializable {
    /**
     * Defaults to 0 until it is set.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Null until setList is called; nothing here replaces a missing list with an empty one.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A row: the fields of MfthTypeListEntity's row plus the discount. */
    public static class ListBean extends MfthTypeListEntity.ListBean {
        private String discount;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
