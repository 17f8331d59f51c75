/*
 * Serializable page of a total page count and a list of rows. Its ListBean extends
 * YhcjListEntity.ListBean, and CjdpTypeListEntity's row in turn extends it to add a discount.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of commodities of a type (MFTH list).
 */
public class MfthTypeListEntity implements Serializable {
    private int totalPage;
    /**
     * Null until setList is called; nothing here substitutes an empty list.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A row: the fields of YhcjListEntity's row plus the sales volume. */
    public static class ListBean extends YhcjListEntity.ListBean {
        /**
         * Int that defaults to 0 when it is never set.
         */
        private int commoditySalesVolume;

        public int getCommoditySalesVolume() {
            return commoditySalesVolume;
        }

        public void setCommoditySalesVolume(int commoditySalesVolume) {
            this.commoditySalesVolume = commoditySalesVolume;
        }
    }
}
