/*
 * Holds one commodity's data as plain values, with a getter and setter for each field, plus three
 * nested types for the image and attribute entries it lists. Most fields are public as well as
 * reachable through accessors, so a direct write and a setter call change the same storage. The
 * two append strings and the return-goods status are private and reachable only through their
 * accessors. Prices, inventory, sales volume and group settings are all kept as strings, and
 * nothing here parses or checks them. Of the three lists, only the attribute list starts non-null;
 * toString renders every public scalar and list but none of the private fields.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new instance has every string field and both image lists null, the attribute list empty,
 * returnGoodsStatus at 0 and offlineVerificationState false, so a field read before it is set
 * yields these defaults.
 */
public class AddCommodityInfoBean implements Serializable {

    /**
     * businessCode : string
     * commodityClassInfoId : string
     * commodityClassInfoName : string
     * commodityCode : string
     * commodityImage : string
     * commodityInfoStatus : string
     * commodityInventory : string
     * commodityName : string
     * commodityProfile : string
     * commodityInfoAttributeList : [{"groupPurchasePrice":"string","internalPrice":"string","marketPrice":"string","singlePurchasePrice":"string"}]
     * commoditySalesVolume : string
     * groupPurchasePrice : string
     * groupRequire : string
     * groupTimeSpan : string
     * isPreferenLeader : string
     * marketPrice : string
     * offlineVerificationState : true
     * preferenLeaderValue : string
     * singlePurchasePrice : string
     * spreadCommodityTypeCode : string
     * commodityInfoDescImageList : [{"height":0,"name":"string","url":"string","width":0}]
     * commodityInfoImageList : [{"height":0,"name":"string","url":"string","width":0}]
     */

    public String businessCode;
    public String commodityClassInfoId;
    public String commodityClassInfoName;
    public String commodityCode;
    public String commodityImage;
    public String commodityInfoStatus;
    /**
     * Inventory, sales volume, group requirement and group time span are strings here, so any
     * numeric meaning is left to the code that fills and reads them; nothing in this class
     * range-checks them.
     */
    public String commodityInventory;
    public String commodityName;
    public String commodityProfile;
    public String commoditySalesVolume;
    /**
     * Prices are plain strings too: a value such as "12.50" is stored and returned exactly as
     * given, and an empty or non-numeric string is accepted unchanged.
     */
    public String groupPurchasePrice;
    public String groupRequire;
    public String groupTimeSpan;
    /**
     * A String, not a boolean, so its accessors are getIsPreferenLeader and setIsPreferenLeader
     * rather than an is-prefixed getter.
     */
    public String isPreferenLeader;
    public String marketPrice;
    /**
     * The only boolean among the scalars; its default of false cannot be told apart from an
     * explicit false.
     */
    public boolean offlineVerificationState;
    public String preferenLeaderValue;
    public String singlePurchasePrice;
    public String spreadCommodityTypeCode;

    /**
     * The group and single append strings are private, so unlike the public fields above they can
     * be reached only through these accessors.
     */
    public String getGroupBuyAppend() {
        return groupBuyAppend;
    }

    public void setGroupBuyAppend(String groupBuyAppend) {
        this.groupBuyAppend = groupBuyAppend;
    }

    public String getSingleBuyAppend() {
        return singleBuyAppend;
    }

    public void setSingleBuyAppend(String singleBuyAppend) {
        this.singleBuyAppend = singleBuyAppend;
    }

    /**
     * Neither append string nor returnGoodsStatus appears in the key block or in toString, so a
     * logged instance shows no trace of them even when they are set.
     */
    private String singleBuyAppend;
    private String groupBuyAppend;

    /**
     * An int that defaults to 0; its setter stores any value without a check.
     */
    private int returnGoodsStatus;

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public List<CommodityInfoDescImageListEntity> getCommodityInfoDescImageList() {
        return commodityInfoDescImageList;
    }

    /**
     * Setters store the list reference as passed, so later changes the caller makes to that list
     * show through this object, and passing null makes the getter return null.
     */
    public void setCommodityInfoDescImageList(List<CommodityInfoDescImageListEntity> commodityInfoDescImageList) {
        this.commodityInfoDescImageList = commodityInfoDescImageList;
    }

    public List<CommodityInfoImageListEntity> getCommodityInfoImageList() {
        return commodityInfoImageList;
    }

    public void setCommodityInfoImageList(List<CommodityInfoImageListEntity> commodityInfoImageList) {
        this.commodityInfoImageList = commodityInfoImageList;
    }

    /**
     * Both image lists start null and stay null until set, so callers must check before iterating;
     * each holds its own entity type even though the two types have the same four fields.
     */
    public List<CommodityInfoDescImageListEntity> commodityInfoDescImageList;
    public List<CommodityInfoImageListEntity> commodityInfoImageList;
    /**
     * Unlike the image lists, this one starts as an empty ArrayList, so
     * getCommodityInfoAttributeList returns a list that can be added to at once;
     * setCommodityInfoAttributeList(null) replaces it and undoes that.
     */
    public List<CommodityInfoAttributeListBean> commodityInfoAttributeList = new ArrayList<>();


    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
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

    public String getCommodityInfoStatus() {
        return commodityInfoStatus;
    }

    public void setCommodityInfoStatus(String commodityInfoStatus) {
        this.commodityInfoStatus = commodityInfoStatus;
    }

    public String getCommodityInventory() {
        return commodityInventory;
    }

    public void setCommodityInventory(String commodityInventory) {
        this.commodityInventory = commodityInventory;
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

    public List<CommodityInfoAttributeListBean> getCommodityInfoAttributeList() {
        return commodityInfoAttributeList;
    }

    public void setCommodityInfoAttributeList(List<CommodityInfoAttributeListBean> commodityInfoAttributeList) {
        this.commodityInfoAttributeList = commodityInfoAttributeList;
    }

    public String getCommoditySalesVolume() {
        return commoditySalesVolume;
    }

    public void setCommoditySalesVolume(String commoditySalesVolume) {
        this.commoditySalesVolume = commoditySalesVolume;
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

    public String getGroupTimeSpan() {
        return groupTimeSpan;
    }

    public void setGroupTimeSpan(String groupTimeSpan) {
        this.groupTimeSpan = groupTimeSpan;
    }

    public String getIsPreferenLeader() {
        return isPreferenLeader;
    }

    public void setIsPreferenLeader(String isPreferenLeader) {
        this.isPreferenLeader = isPreferenLeader;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * The boolean getter uses the is prefix, while the matching setter keeps the set prefix.
     */
    public boolean isOfflineVerificationState() {
        return offlineVerificationState;
    }

    public void setOfflineVerificationState(boolean offlineVerificationState) {
        this.offlineVerificationState = offlineVerificationState;
    }

    public String getPreferenLeaderValue() {
        return preferenLeaderValue;
    }

    public void setPreferenLeaderValue(String preferenLeaderValue) {
        this.preferenLeaderValue = preferenLeaderValue;
    }

    public String getSinglePurchasePrice() {
        return singlePurchasePrice;
    }

    public void setSinglePurchasePrice(String singlePurchasePrice) {
        this.singlePurchasePrice = singlePurchasePrice;
    }

    public String getSpreadCommodityTypeCode() {
        return spreadCommodityTypeCode;
    }

    public void setSpreadCommodityTypeCode(String spreadCommodityTypeCode) {
        this.spreadCommodityTypeCode = spreadCommodityTypeCode;
    }


    /**
     * One entry of the main image list: a name, a url, and integer height and width that default
     * to 0. It overrides no toString, so inside the outer toString each entry prints in Object's
     * default class-name-and-hash form.
     */
    public static class CommodityInfoImageListEntity {
        /**
         * height : 0
         * name : string
         * url : string
         * width : 0
         */

        public int height;
        public String name;
        public String url;
        public int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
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
    }

    /**
     * Same four fields and accessors as CommodityInfoImageListEntity but a separate type, so a
     * list of one cannot be assigned to the field holding the other without copying its entries.
     */
    public static class CommodityInfoDescImageListEntity {
        /**
         * height : 0
         * name : string
         * url : string
         * width : 0
         */

        public int height;
        public String name;
        public String url;
        public int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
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
    }

    /**
     * One priced entry in the attribute list, holding group, internal, market and single prices as
     * strings plus a name; unlike the outer class, its fields are private, so only the accessors
     * reach them.
     */
    public static class CommodityInfoAttributeListBean {


        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        public String getInternalPrice() {
            return internalPrice;
        }

        public void setInternalPrice(String internalPrice) {
            this.internalPrice = internalPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSinglePurchasePrice() {
            return singlePurchasePrice;
        }

        public void setSinglePurchasePrice(String singlePurchasePrice) {
            this.singlePurchasePrice = singlePurchasePrice;
        }


        /**
         * groupPurchasePrice : string
         * internalPrice : string
         * marketPrice : string
         * singlePurchasePrice : string
         */

        private String groupPurchasePrice;
        private String internalPrice;
        private String marketPrice;
        private String singlePurchasePrice;
        /**
         * name is not among the keys in the block above, yet it is the only field toString prints.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints only name, so two entries with different prices but the same name log
         * identically; with name "Red" the result is CommodityInfoAttributeListBean{name='Red'},
         * and with name unset it is CommodityInfoAttributeListBean{name='null'}.
         */
        @Override
        public String toString() {
            return "CommodityInfoAttributeListBean{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }


    /**
     * Builds the text by concatenation, so a null string shows as the word null inside quotes,
     * e.g. commodityName='null', while the boolean prints bare as offlineVerificationState=false.
     * Lists print through their own toString: the attribute list shows each entry's name, and an
     * unset image list prints as null.
     */
    @Override
    public String toString() {
        return "AddCommodityInfoBean{" +
                "businessCode='" + businessCode + '\'' +
                ", commodityClassInfoId='" + commodityClassInfoId + '\'' +
                ", commodityClassInfoName='" + commodityClassInfoName + '\'' +
                ", commodityCode='" + commodityCode + '\'' +
                ", commodityImage='" + commodityImage + '\'' +
                ", commodityInfoStatus='" + commodityInfoStatus + '\'' +
                ", commodityInventory='" + commodityInventory + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", commodityProfile='" + commodityProfile + '\'' +
                ", commoditySalesVolume='" + commoditySalesVolume + '\'' +
                ", groupPurchasePrice='" + groupPurchasePrice + '\'' +
                ", groupRequire='" + groupRequire + '\'' +
                ", groupTimeSpan='" + groupTimeSpan + '\'' +
                ", isPreferenLeader='" + isPreferenLeader + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", offlineVerificationState=" + offlineVerificationState +
                ", preferenLeaderValue='" + preferenLeaderValue + '\'' +
                ", singlePurchasePrice='" + singlePurchasePrice + '\'' +
                ", spreadCommodityTypeCode='" + spreadCommodityTypeCode + '\'' +
                ", commodityInfoDescImageList=" + commodityInfoDescImageList +
                ", commodityInfoImageList=" + commodityInfoImageList +
                ", commodityInfoAttributeList=" + commodityInfoAttributeList +
                '}';
    }
}
