/*
 * Carries discount details for one commodity in one store: whether a coupon applies, the discount
 * amount and its text, and the order total. The class only stores and returns these values. No
 * field is derived from another, so totalAmount and discountAmount hold whatever the caller sets.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

public class ShopCartDiscountEntity implements Serializable {

	private String	commodityCode;		// 商品code
	private boolean	coupon;				// 商品是否可使用优惠券
	private double	discountAmount;		// 优惠金额
	private String	discountInfo;		// 优惠信息
	private String	storeCode;			// 店铺code
	private double	totalAmount;		// 订单合计

	public String getCommodityCode() {
		return commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public boolean isCoupon() {
		return coupon;
	}

	public void setCoupon(boolean coupon) {
		this.coupon = coupon;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountInfo() {
		return discountInfo;
	}

	public void setDiscountInfo(String discountInfo) {
		this.discountInfo = discountInfo;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
}
