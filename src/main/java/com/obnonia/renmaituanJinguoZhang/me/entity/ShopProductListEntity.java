/*
 * Wraps a list of commodities, each extending PingTuanDetailEntity.CommodityInfoBean with a
 * profile, an info status, a spreadCommodityTypeCode and a commodityCode.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;

import java.util.List;

public class ShopProductListEntity {

    /**
     * Null until setList runs. The setter keeps the given reference, so the caller and this object
     * share one list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A commodity of the own shop: PingTuanDetailEntity's commodity info plus its code, profile
     * and states.
     */
    public static class ListBean extends PingTuanDetailEntity.CommodityInfoBean {

        private String commodityProfile;
        /**
         * The status is a string, so checks on it compare text, and it is null when never set.
         */
        private String commodityInfoStatus;
        /**
         * spreadCommodityTypeCode and commodityCode are separate strings, and nothing here links
         * one to the other.
         */
        private String spreadCommodityTypeCode;
        /**
         * Held as text and never checked for null or format.
         */
        private String commodityCode;

        public String getCommodityProfile() {
            return commodityProfile;
        }

        public void setCommodityProfile(String commodityProfile) {
            this.commodityProfile = commodityProfile;
        }

        public String getCommodityInfoStatus() {
            return commodityInfoStatus;
        }

        public void setCommodityInfoStatus(String commodityInfoStatus) {
            this.commodityInfoStatus = commodityInfoStatus;
        }

        public String getSpreadCommodityTypeCode() {
            return spreadCommodityTypeCode;
        }

        public void setSpreadCommodityTypeCode(String spreadCommodityTypeCode) {
            this.spreadCommodityTypeCode = spreadCommodityTypeCode;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }
    }
}
