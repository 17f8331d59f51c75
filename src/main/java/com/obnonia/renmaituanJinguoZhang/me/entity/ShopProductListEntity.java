package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class ShopProductListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String commodityImage;
        private String groupPurchasePrice;
        private String singlePurchasePrice;
        private String marketPrice;
        private String commodityName;
        private String commodityProfile;
        private String commodityInfoStatus;
        private String spreadCommodityTypeCode;
        private String commodityCode;

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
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

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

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
