/*
 * Serializable bag of inputs for an order: address, commodities, buyer message, chosen coupons and
 * activities, cart codes and an order type. The plain getters and setters store and return
 * references as given, with no validation, and anything unset stays null.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShipAddressEntity;

import java.io.Serializable;
import java.util.List;

public class CurrentOrderInfoRequestEntity implements Serializable {
    private ShipAddressEntity addressInfo;        //地址
    private List<CommoditiesInfoEntity> commoditiesRequestInfos;  //商品
    private String buyerMessage;    //留言
    private List<AdditionalCouponInfoEntity> additionalCouponRequestInfos;  //优惠券和优惠活动
    /**
     * All cart codes travel in this one String; this class neither splits nor joins them.
     */
    private String shopCartCodes;   //购物车编号
    /**
     * Kept as free text; no value is checked here.
     */
    private String currentOrderType;    //类型


    public ShipAddressEntity getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(ShipAddressEntity addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Returns the same list object that was set, not a copy.
     */
    public List<CommoditiesInfoEntity> getCommoditiesRequestInfos() {
        return commoditiesRequestInfos;
    }

    public void setCommoditiesRequestInfos(List<CommoditiesInfoEntity> commoditiesRequestInfos) {
        this.commoditiesRequestInfos = commoditiesRequestInfos;
    }

    public List<AdditionalCouponInfoEntity> getAdditionalCouponRequestInfos() {
        return additionalCouponRequestInfos;
    }

    public void setAdditionalCouponRequestInfos(List<AdditionalCouponInfoEntity> additionalCouponRequestInfos) {
        this.additionalCouponRequestInfos = additionalCouponRequestInfos;
    }

    public String getShopCartCodes() {
        return shopCartCodes;
    }

    public void setShopCartCodes(String shopCartCodes) {
        this.shopCartCodes = shopCartCodes;
    }

    public String getCurrentOrderType() {
        return currentOrderType;
    }

    public void setCurrentOrderType(String currentOrderType) {
        this.currentOrderType = currentOrderType;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }
}
