/*
 * Serializable per-store part of an order: store identity, its commodities, totals before and
 * after discount, item count, freight as text, number and explanation, a flag for coupons that
 * apply to the store, and a buyer message for that store. Every value is set from outside and no
 * field is derived from another, so whoever fills the object must keep the counts and amounts
 * consistent.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;
import java.util.List;

public class StoreCommoditiesInfoEntity implements Serializable {

    private String storeCode;     //店铺编号
    private String storeName;
    private String storeIcon;
    private List<CommoditiesInfoEntity> commoditiesList;


    /**
     * totalAmount and discountAfterAmount are stored separately; neither is computed from the
     * other or from commoditiesList.
     */
    private double totalAmount;
    private double discountAfterAmount;
    /**
     * Not derived from commoditiesList.size(); the two can differ if they are set independently.
     */
    private int commodityNum;
    /**
     * The shipping text and the freight number are separate, and changing one does not update the
     * other.
     */
    private String shipping;   //运费文本显示
    private double freight;    //运费数字
    private String freightExplain;  //运费说明

    private boolean clipCoupon;         //判断是否有作用到本店铺的优惠
    /**
     * One message per store here, whereas CurrentOrderInfoRequestEntity has one for the whole
     * order.
     */
    private String buyerMessage;    //留言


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

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getDiscountAfterAmount() {
        return discountAfterAmount;
    }

    public void setDiscountAfterAmount(double discountAfterAmount) {
        this.discountAfterAmount = discountAfterAmount;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getFreightExplain() {
        return freightExplain;
    }

    public void setFreightExplain(String freightExplain) {
        this.freightExplain = freightExplain;
    }

    public boolean isClipCoupon() {
        return clipCoupon;
    }

    public void setClipCoupon(boolean clipCoupon) {
        this.clipCoupon = clipCoupon;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CommoditiesInfoEntity> getCommoditiesList() {
        return commoditiesList;
    }

    public void setCommoditiesList(List<CommoditiesInfoEntity> commoditiesList) {
        this.commoditiesList = commoditiesList;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }
}
