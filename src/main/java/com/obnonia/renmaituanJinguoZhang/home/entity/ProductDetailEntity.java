/*
 * Serializable bean describing one commodity: identity and merchant fields, stock and sales
 * counts, single and group prices with their extra text, a group size, a return status and an
 * official flag. It also holds three lists for gallery pictures, description pictures and
 * attributes. Every field is mutable through a getter/setter pair and defaults to null, 0 or
 * false. The nested picture classes reuse AddCommodityInfoBean's picture entry, and the attribute
 * class reuses MfthTypeEntity's id and name and adds its own two prices.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one commodity with its images and attributes.
 */
public class ProductDetailEntity implements Serializable {
    private String commodityCode;
    private String businessCode;
    private String commodityName;
    private String commodityImage;
    private String commodityProfile;
    /**
     * Stock and sales volume are ints that default to 0. Nothing here keeps sales within stock or
     * rejects negative values.
     */
    private int commodityInventory;
    private int commoditySalesVolume;
    /**
     * Prices are kept as strings exactly as stored. Any arithmetic needs parsing first, and a
     * missing price stays null rather than becoming 0.
     */
    private String singlePurchasePrice;
    private String groupPurchasePrice;
    /**
     * singleBuyAppend and groupBuyAppend are plain strings kept beside the two prices; this class
     * neither joins nor formats them.
     */
    private String singleBuyAppend;
    private String groupBuyAppend;
    /**
     * groupRequire defaults to 0, and nothing here checks that it is positive.
     */
    private int groupRequire;
    /**
     * An int code that this class stores without interpreting its values.
     */
    private int returnGoodsStatus;
    /**
     * A primitive boolean, so it reads false whenever it is never set.
     */
    private boolean official;
    private String merchantName;
    private String ryCode;
    /**
     * The three lists stay null until their setters run; an absent list is not replaced by an
     * empty one.
     */
    private List<CommodityInfoImageListBean> commodityInfoImageList;
    private List<CommodityInfoDescImageListBean> commodityInfoDescImageList;
    private List<CommodityInfoAttributeListBean> commodityInfoAttributeList;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getCommodityProfile() {
        return commodityProfile;
    }

    public void setCommodityProfile(String commodityProfile) {
        this.commodityProfile = commodityProfile;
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

    public String getSingleBuyAppend() {
        return singleBuyAppend;
    }

    public void setSingleBuyAppend(String singleBuyAppend) {
        this.singleBuyAppend = singleBuyAppend;
    }

    public String getGroupBuyAppend() {
        return groupBuyAppend;
    }

    public void setGroupBuyAppend(String groupBuyAppend) {
        this.groupBuyAppend = groupBuyAppend;
    }

    public int getGroupRequire() {
        return groupRequire;
    }

    public void setGroupRequire(int groupRequire) {
        this.groupRequire = groupRequire;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRyCode() {
        return ryCode;
    }

    public void setRyCode(String ryCode) {
        this.ryCode = ryCode;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this entity.
     */
    public List<CommodityInfoImageListBean> getCommodityInfoImageList() {
        return commodityInfoImageList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show here.
     */
    public void setCommodityInfoImageList(List<CommodityInfoImageListBean> commodityInfoImageList) {
        this.commodityInfoImageList = commodityInfoImageList;
    }

    public List<CommodityInfoDescImageListBean> getCommodityInfoDescImageList() {
        return commodityInfoDescImageList;
    }

    /**
     * Like the gallery list, the description list is stored by reference.
     */
    public void setCommodityInfoDescImageList(List<CommodityInfoDescImageListBean> commodityInfoDescImageList) {
        this.commodityInfoDescImageList = commodityInfoDescImageList;
    }

    public List<CommodityInfoAttributeListBean> getCommodityInfoAttributeList() {
        return commodityInfoAttributeList;
    }

    /**
     * The attribute list is also stored by reference, with no check for null or duplicate entries.
     */
    public void setCommodityInfoAttributeList(List<CommodityInfoAttributeListBean> commodityInfoAttributeList) {
        this.commodityInfoAttributeList = commodityInfoAttributeList;
    }

    /** A picture of the commodity: the same fields as AddCommodityInfoBean's picture entry. */
    public static class CommodityInfoImageListBean
            extends AddCommodityInfoBean.CommodityInfoImageListEntity implements Serializable {
    }

    /** A picture of the description; read for its url, width and height. */
    public static class CommodityInfoDescImageListBean extends CommodityInfoImageListBean {
    }

    /** One attribute (kind) of the commodity: an id and name (as MfthTypeEntity) and its prices. */
    public static class CommodityInfoAttributeListBean extends MfthTypeEntity {
        /**
         * These per-attribute prices are strings like the commodity's own. They are separate
         * fields and do not override the outer prices.
         */
        private String singlePurchasePrice;
        private String groupPurchasePrice;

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
    }
}
