/*
 * Wraps a list of order entries, each extending PingTuanDetailEntity.CommodityInfoBean with a shop
 * name, ciaName, purchase and puzzle states, an int status, an upLuck flag and an order code.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;

import java.util.List;

public class MyLuckyOrderBean {

    /**
     * Null until setList runs. getList returns the stored list itself, so edits made through it
     * change this object.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * A lucky-draw order: PingTuanDetailEntity's commodity info plus the shop, order and draw
     * states.
     */
    public static class ListEntity extends PingTuanDetailEntity.CommodityInfoBean {

        private String shopName;
        private String ciaName;
        /**
         * purchaseStatus and puzzleState are strings while status is an int, so each is compared
         * in its own way: the text fields with equals, status with ==.
         */
        private String purchaseStatus;
        private String puzzleState;
        private int status;
        /**
         * A primitive boolean, so it is false when the value was never set.
         */
        private boolean upLuck;
        /**
         * Kept as text, and may be null.
         */
        private String ordersCode;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCiaName() {
            return ciaName;
        }

        public void setCiaName(String ciaName) {
            this.ciaName = ciaName;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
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
