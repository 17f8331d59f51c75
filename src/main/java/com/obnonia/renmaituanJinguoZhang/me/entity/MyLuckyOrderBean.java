package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class MyLuckyOrderBean {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        private String shopName;
        private String commodityName;
        private String ciaName;
        private String marketPrice;
        private String commodityImage;
        private String purchaseStatus;
        private String singlePurchasePrice;
        private String groupPurchasePrice;
        private String puzzleState;
        private int status;
        private boolean upLuck;
        private String ordersCode;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCiaName() {
            return ciaName;
        }

        public void setCiaName(String ciaName) {
            this.ciaName = ciaName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getSinglePurchasePrice() {
            return singlePurchasePrice;
        }

        public void setSinglePurchasePrice(String singlePurchasePrice) {
            this.singlePurchasePrice = singlePurchasePrice;
        }

        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        public String getPuzzleState() {
            return puzzleState;
        }

        public void setPuzzleState(String puzzleState) {
            this.puzzleState = puzzleState;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isUpLuck() {
            return upLuck;
        }

        public void setUpLuck(boolean upLuck) {
            this.upLuck = upLuck;
        }

        public String getOrdersCode() {
            return ordersCode;
        }

        public void setOrdersCode(String ordersCode) {
            this.ordersCode = ordersCode;
        }
    }
}
