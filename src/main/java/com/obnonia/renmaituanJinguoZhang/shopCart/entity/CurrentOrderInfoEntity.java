/*
 * Serializable container for an order being confirmed: delivery address, goods grouped by store,
 * per-channel payment flags, coupons, charge methods, a notice, the overall total and the goods
 * count. Every field has a plain getter and setter with no checks or copying, so lists handed in
 * or out are the same objects and edits through either side are shared. Fields that are never set
 * stay null, 0 or 0.0.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShipAddressEntity;

import java.io.Serializable;
import java.util.List;

public class CurrentOrderInfoEntity implements Serializable {

    private ShipAddressEntity addressInfo;                //购买地址
    private List<StoreCommoditiesInfoEntity> storeCommoditiesInfos;   //购买商品列表
    /**
     * Holds one flag per payment channel; see NeedPwdVirtualEntity for their starting values.
     */
    private NeedPwdVirtualEntity needPwdVirtual;        //密码支付相关
    private List<AdditionalCouponInfoEntity> additionalCouponInfos;   //优惠券信息
    private List<ChargeInfoEntity> chargeInfos;           //支付方式
    private NotifyInfosEntity notifyInfos;              //通知
    /**
     * Stored as a double; nothing here ties it to the store totals or rounds it.
     */
    private double totalAmount;
    private int commodityCount;                     //当前订单商品的数量




    public ShipAddressEntity getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(ShipAddressEntity addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<StoreCommoditiesInfoEntity> getStoreCommoditiesInfos() {
        return storeCommoditiesInfos;
    }

    public void setStoreCommoditiesInfos(List<StoreCommoditiesInfoEntity> storeCommoditiesInfos) {
        this.storeCommoditiesInfos = storeCommoditiesInfos;
    }

    public NeedPwdVirtualEntity getNeedPwdVirtual() {
        return needPwdVirtual;
    }

    public void setNeedPwdVirtual(NeedPwdVirtualEntity needPwdVirtual) {
        this.needPwdVirtual = needPwdVirtual;
    }

    public List<AdditionalCouponInfoEntity> getAdditionalCouponInfos() {
        return additionalCouponInfos;
    }

    public void setAdditionalCouponInfos(List<AdditionalCouponInfoEntity> additionalCouponInfos) {
        this.additionalCouponInfos = additionalCouponInfos;
    }

    public List<ChargeInfoEntity> getChargeInfos() {
        return chargeInfos;
    }

    public void setChargeInfos(List<ChargeInfoEntity> chargeInfos) {
        this.chargeInfos = chargeInfos;
    }

    public NotifyInfosEntity getNotifyInfos() {
        return notifyInfos;
    }

    public void setNotifyInfos(NotifyInfosEntity notifyInfos) {
        this.notifyInfos = notifyInfos;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }
}
