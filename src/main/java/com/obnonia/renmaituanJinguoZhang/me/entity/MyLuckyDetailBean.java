/*
 * Describes one commodity entry, together with the users attached to it through luckUserList. Most
 * fields are public and also have getters and setters, so they can be assigned directly or through
 * the accessors with the same effect. puzzleState is the exception: it is private and can only be
 * reached through its accessors. Prices, discount and groupRequire are kept as text, while
 * buyNumber, commoditySalesVolume, id and status are ints, so unset numeric fields read as 0 and
 * unset text fields as null.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class MyLuckyDetailBean {
    /**
     * int counters default to 0, so an unset buyNumber cannot be told apart from an explicit zero.
     */
    public int buyNumber;
    public String ciaName;
    public String commodityCode;
    public String commodityImage;
    public String commodityName;
    public int commoditySalesVolume;
    public String commodityTypeCode;
    /**
     * Kept as a String, so arithmetic with marketPrice or the purchase prices needs each value
     * parsed first. A null or non-numeric entry is not guarded against here.
     */
    public String discount;
    public String groupPurchasePrice;
    public String groupRequire;
    public int id;
    public String marketPrice;
    public String ordersCode;
    public String purchaseStatus;
    public String shopName;
    public String singlePurchasePrice;
    /**
     * Numeric status, unlike purchaseStatus, which is text. The two are independent fields and
     * neither is derived from the other.
     */
    public int status;
    /**
     * Defaults to false, so an instance whose source omits this value behaves as if it were false.
     */
    public boolean upLuck;
    /**
     * Declared with the qualified name MyLuckyDetailBean.LuckUserListEntity, which is the same
     * nested type the accessors use. It is null until assigned, so callers must check it before
     * iterating.
     */
    public List<MyLuckyDetailBean.LuckUserListEntity> luckUserList;

    public int getBuyNumber() {
        return buyNumber;
    }

    /**
     * Private, unlike the fields above, so code that reads the public fields directly has to call
     * getPuzzleState() for this one.
     */
    private String puzzleState;

    public String getPuzzleState() {
        return puzzleState;
    }

    public void setPuzzleState(String puzzleState) {
        this.puzzleState = puzzleState;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getCiaName() {
        return ciaName;
    }

    public void setCiaName(String ciaName) {
        this.ciaName = ciaName;
    }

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

    public int getCommoditySalesVolume() {
        return commoditySalesVolume;
    }

    public void setCommoditySalesVolume(int commoditySalesVolume) {
        this.commoditySalesVolume = commoditySalesVolume;
    }

    public String getCommodityTypeCode() {
        return commodityTypeCode;
    }

    public void setCommodityTypeCode(String commodityTypeCode) {
        this.commodityTypeCode = commodityTypeCode;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGroupPurchasePrice() {
        return groupPurchasePrice;
    }

    public void setGroupPurchasePrice(String groupPurchasePrice) {
        this.groupPurchasePrice = groupPurchasePrice;
    }

    public String getGroupRequire() {
        return groupRequire;
    }

    public void setGroupRequire(String groupRequire) {
        this.groupRequire = groupRequire;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSinglePurchasePrice() {
        return singlePurchasePrice;
    }

    public void setSinglePurchasePrice(String singlePurchasePrice) {
        this.singlePurchasePrice = singlePurchasePrice;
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

    public List<LuckUserListEntity> getLuckUserList() {
        return luckUserList;
    }

    public void setLuckUserList(List<LuckUserListEntity> luckUserList) {
        this.luckUserList = luckUserList;
    }

    /**
     * Each entry holds five text fields for one user linked to the commodity. Its ordersCode is
     * separate from the outer ordersCode, and nothing in this class keeps the two in step.
     */
    public static class LuckUserListEntity{

        public String createdTime;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String nike;

        public String getNike() {
            return nike;
        }

        public void setNike(String nike) {
            this.nike = nike;
        }

        public String ordersCode;

        public String getOrdersCode() {
            return ordersCode;
        }

        public void setOrdersCode(String ordersCode) {
            this.ordersCode = ordersCode;
        }

        public String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
