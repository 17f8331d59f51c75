/*
 * Describes one commodity in detail: scalar values for code, name, prices, stock, sales and group
 * settings, plus two image lists, each holding nested image records. All fields are private behind
 * getters and setters that store and return values as given, so a list passed in is shared, not
 * copied. The outer class and both nested classes implement Serializable, so an instance with its
 * lists serializes as one object graph. This works only if the list objects, and whatever the
 * Object-typed fields hold, are serializable too.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;
import java.util.List;

public class MyShopProductDetailEntity implements Serializable {

    private String commodityCode;
    /**
     * businessCode, commodityProfile and offlineVerificationState are typed as Object, so they
     * accept any value. A caller must check the runtime type before casting, or a
     * ClassCastException results.
     */
    private Object businessCode;
    private String commodityName;
    private Object commodityProfile;
    private String commodityImage;
    /**
     * Inventory and sales volume are ints defaulting to 0, so an unset count reads as zero.
     * Neither is checked against the other or kept non-negative.
     */
    private int commodityInventory;
    private int commoditySalesVolume;
    /**
     * Group, single and market prices are text. Comparing them, for example to show a saving,
     * needs each one parsed first, and null or non-numeric text is not handled here.
     */
    private String groupPurchasePrice;
    private String singlePurchasePrice;
    private String marketPrice;
    private Object offlineVerificationState;
    private String commodityInfoStatus;
    private String commodityClassInfoId;
    private String commodityClassInfoName;
    /**
     * groupRequire and groupTimeSpan are ints here, defaulting to 0. The groupRequire in
     * MyLuckyDetailBean is a String, so values moving between the two classes need conversion.
     */
    private int groupRequire;
    private int groupTimeSpan;
    /**
     * An int, not a boolean, so any number can be stored. getIsPreferenLeader returns it
     * unchanged, and nothing ties it to preferenLeaderValue.
     */
    private int isPreferenLeader;
    private int preferenLeaderValue;
    private String spreadCommodityTypeCode;
    /**
     * Both lists are null until set, so callers must check them before iterating. An empty list is
     * a separate, set state.
     */
    private List<CommodityInfoImageListBean> commodityInfoImageList;
    private List<CommodityInfoDescImageListBean> commodityInfoDescImageList;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public Object getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(Object businessCode) {
        this.businessCode = businessCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public Object getCommodityProfile() {
        return commodityProfile;
    }

    public void setCommodityProfile(Object commodityProfile) {
        this.commodityProfile = commodityProfile;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public int getCommodityInventory() {
        return commodityInventory;
    }

    public void setCommodityInventory(int commodityInventory) {
        this.commodityInventory = commodityInventory;
    }

    public int getCommoditySalesVolume() {
        return commoditySalesVolume;
    }

    public void setCommoditySalesVolume(int commoditySalesVolume) {
        this.commoditySalesVolume = commoditySalesVolume;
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

    public Object getOfflineVerificationState() {
        return offlineVerificationState;
    }

    public void setOfflineVerificationState(Object offlineVerificationState) {
        this.offlineVerificationState = offlineVerificationState;
    }

    public String getCommodityInfoStatus() {
        return commodityInfoStatus;
    }

    public void setCommodityInfoStatus(String commodityInfoStatus) {
        this.commodityInfoStatus = commodityInfoStatus;
    }

    public String getCommodityClassInfoId() {
        return commodityClassInfoId;
    }

    public void setCommodityClassInfoId(String commodityClassInfoId) {
        this.commodityClassInfoId = commodityClassInfoId;
    }

    public String getCommodityClassInfoName() {
        return commodityClassInfoName;
    }

    public void setCommodityClassInfoName(String commodityClassInfoName) {
        this.commodityClassInfoName = commodityClassInfoName;
    }

    public int getGroupRequire() {
        return groupRequire;
    }

    public void setGroupRequire(int groupRequire) {
        this.groupRequire = groupRequire;
    }

    public int getGroupTimeSpan() {
        return groupTimeSpan;
    }

    public void setGroupTimeSpan(int groupTimeSpan) {
        this.groupTimeSpan = groupTimeSpan;
    }

    public int getIsPreferenLeader() {
        return isPreferenLeader;
    }

    public void setIsPreferenLeader(int isPreferenLeader) {
        this.isPreferenLeader = isPreferenLeader;
    }

    public int getPreferenLeaderValue() {
        return preferenLeaderValue;
    }

    public void setPreferenLeaderValue(int preferenLeaderValue) {
        this.preferenLeaderValue = preferenLeaderValue;
    }

    public String getSpreadCommodityTypeCode() {
        return spreadCommodityTypeCode;
    }

    public void setSpreadCommodityTypeCode(String spreadCommodityTypeCode) {
        this.spreadCommodityTypeCode = spreadCommodityTypeCode;
    }

    public List<CommodityInfoImageListBean> getCommodityInfoImageList() {
        return commodityInfoImageList;
    }

    public void setCommodityInfoImageList(List<CommodityInfoImageListBean> commodityInfoImageList) {
        this.commodityInfoImageList = commodityInfoImageList;
    }

    public List<CommodityInfoDescImageListBean> getCommodityInfoDescImageList() {
        return commodityInfoDescImageList;
    }

    public void setCommodityInfoDescImageList(List<CommodityInfoDescImageListBean> commodityInfoDescImageList) {
        this.commodityInfoDescImageList = commodityInfoDescImageList;
    }


    /**
     * One image record with id, name, url, width and height held as ints or text. It differs from
     * CommodityInfoDescImageListBean only by the extra createdTime field, and the two types cannot
     * be assigned to each other.
     */
    public static class CommodityInfoImageListBean implements Serializable {

        private int id;
        private String name;
        private String url;
        /**
         * Typed as Object, so it holds whatever value is assigned, with no conversion to a date or
         * string. Serializing the record succeeds only if that value is serializable.
         */
        private Object createdTime;
        /**
         * width and height default to 0 when unset, so an int ratio such as height / width throws
         * ArithmeticException for such a record. With width 400 and height 300, the int division
         * 300 / 400 gives 0.
         */
        private int width;
        private int height;
        private String commodityCode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }
    }

    /**
     * Same shape as CommodityInfoImageListBean, but without createdTime. It backs
     * commodityInfoDescImageList, and its commodityCode is stored independently of the outer
     * commodityCode.
     */
    public static class CommodityInfoDescImageListBean implements Serializable {

        private int id;
        private String name;
        private String url;
        private int width;
        private int height;
        private String commodityCode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }
    }
}
