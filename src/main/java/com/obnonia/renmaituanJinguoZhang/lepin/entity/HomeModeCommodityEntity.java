/*
 * Describes one commodity shown in a home page floor: its codes, name and summary, its type,
 * several price figures, store details, stock, the per-user purchase cap and the activity type. It
 * is a plain holder. Each field has a getter and a setter that store and return the value
 * unchanged, with no validation and no derived values.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

public class HomeModeCommodityEntity implements Serializable {
    /**
     * The codes are kept as strings and are not checked for format or presence here.
     */
    private String commodityCode; //商品CODE
    private String commodityKindCode;//一级类型CODE
    private String storeCommodityKindCode;//门店级的二级类型CODE
    private String commodityName; // 商品名称
    private String commoditySynopsis;//商品简介
    /**
     * The type is a plain String, and no conversion to any enum happens in this class.
     */
    private String commodityType;//商品类型
    private String shopCode;//门店代码
    /**
     * Prices are binary doubles, so sums of them can carry rounding error; for example, 0.1 + 0.2
     * yields 0.30000000000000004.
     */
    private double commodityPrice;//T	原价
    private double commoditySalePrice;//T	销售价
    /**
     * Held as a double like the prices, but its relation to the sale price and original price is
     * neither computed nor checked here.
     */
    private double commoditySaleNum;//T	折扣
    private String commodityPhoto;//T	缩略图
    /**
     * Reads as 0.0 when never set, so an unset group price cannot be told apart from a real zero
     * price.
     */
    private double commodityGroupPrice;//团购有此参数 T	团购价
    private String storeCode;//门店code
    private String storeName;//门店名称
    private String storeImCode;//门店IM编码
    private double commodityMarketPrice;//T	市场价
    /**
     * Stock and the per-user cap are ints that read as 0 when unset. Nothing here compares them or
     * limits a purchase count to either one.
     */
    private int commodityStock;     //返回剩余库存
    private int userMaxBuyNum;   //返回用户每人最大购买数量
    /**
     * Like the commodity type, the activity type is a free string with no enum conversion here.
     */
    private String commodityActivityType;//返回商品活动类型

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityKindCode() {
        return commodityKindCode;
    }

    public void setCommodityKindCode(String commodityKindCode) {
        this.commodityKindCode = commodityKindCode;
    }

    public String getStoreCommodityKindCode() {
        return storeCommodityKindCode;
    }

    public void setStoreCommodityKindCode(String storeCommodityKindCode) {
        this.storeCommodityKindCode = storeCommodityKindCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommoditySynopsis() {
        return commoditySynopsis;
    }

    public void setCommoditySynopsis(String commoditySynopsis) {
        this.commoditySynopsis = commoditySynopsis;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public double getCommoditySalePrice() {
        return commoditySalePrice;
    }

    public void setCommoditySalePrice(double commoditySalePrice) {
        this.commoditySalePrice = commoditySalePrice;
    }

    public double getCommoditySaleNum() {
        return commoditySaleNum;
    }

    public void setCommoditySaleNum(double commoditySaleNum) {
        this.commoditySaleNum = commoditySaleNum;
    }

    public String getCommodityPhoto() {
        return commodityPhoto;
    }

    public void setCommodityPhoto(String commodityPhoto) {
        this.commodityPhoto = commodityPhoto;
    }

    public double getCommodityGroupPrice() {
        return commodityGroupPrice;
    }

    public void setCommodityGroupPrice(double commodityGroupPrice) {
        this.commodityGroupPrice = commodityGroupPrice;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreImCode() {
        return storeImCode;
    }

    public void setStoreImCode(String storeImCode) {
        this.storeImCode = storeImCode;
    }

    public double getCommodityMarketPrice() {
        return commodityMarketPrice;
    }

    public void setCommodityMarketPrice(double commodityMarketPrice) {
        this.commodityMarketPrice = commodityMarketPrice;
    }

    public int getCommodityStock() {
        return commodityStock;
    }

    public void setCommodityStock(int commodityStock) {
        this.commodityStock = commodityStock;
    }

    public int getUserMaxBuyNum() {
        return userMaxBuyNum;
    }

    public void setUserMaxBuyNum(int userMaxBuyNum) {
        this.userMaxBuyNum = userMaxBuyNum;
    }

    public String getCommodityActivityType() {
        return commodityActivityType;
    }

    public void setCommodityActivityType(String commodityActivityType) {
        this.commodityActivityType = commodityActivityType;
    }

}
