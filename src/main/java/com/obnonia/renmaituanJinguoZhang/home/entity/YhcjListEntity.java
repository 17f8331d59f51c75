/*
 * Holds one page of a paged list: the page count and the entries on this page, each entry a nested
 * bean of commodity strings. Both levels implement Serializable, so the whole page can be passed
 * on as one object. The nested class is static, so it needs no outer instance.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of lucky-draw group commodities.
 */
public class YhcjListEntity implements Serializable {
    /**
     * Total number of pages, as an int; it reads 0 until set.
     */
    private int totalPage;
    /**
     * Entries on this page; the setter stores the given list reference and the getter returns it
     * uncopied, null until set.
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

    public static class ListBean implements Serializable {
        private String commodityCode;
        private String commodityImage;
        private String commodityName;
        /**
         * Like every price here, the group requirement is kept as text, so a caller must parse it
         * before doing any arithmetic.
         */
        private String groupRequire;
        private String groupPurchasePrice;
        private String singlePurchasePrice;

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getGroupRequire() {
            return groupRequire;
        }

        public void setGroupRequire(String groupRequire) {
            this.groupRequire = groupRequire;
        }

        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        public String getSinglePurchasePrice() {
            return singlePurchasePrice;
        }

        public void setSinglePurchasePrice(String singlePurchasePrice) {
            this.singlePurchasePrice = singlePurchasePrice;
        }
    }
}
