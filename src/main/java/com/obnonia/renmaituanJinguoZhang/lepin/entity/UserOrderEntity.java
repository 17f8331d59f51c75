/*
 * Carries one order as listed to a user: the amount paid, the shop's code and name, a batch
 * shipping number, the order's code and item count, its status and status text, commodity details,
 * the order type and a group-buy share code. Every accessor only stores or returns its field.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * 订单实体
 * 
 */
@SuppressWarnings("serial")
public class UserOrderEntity implements Serializable {

	private double	actualPaymentPrice;			// 实付款
	private String	businessCode;				// 商铺code
	private String	batchNo;					// 批量发货号
	private String	businessName;				// 商铺名称
	private String	code;						// code
	private int		commodityNumber;			// 商品数量
	/**
	 * Kept as a String rather than an enum. orderStatusDescribeing is set on its own and is not
	 * derived from it.
	 */
	private String	orderStatus;				// 订单状态
	private String	orderStatusDescribeing;		// 订单状态描述语
	/**
	 * One String for the commodity details; the class neither parses nor builds it.
	 */
	private String	commodityDetails;			// 商品具体信息
	private String	orderType;					// 订单类型
	/**
	 * Named groupCoding here, unlike the groupCode fields of the purchase-request and settlement
	 * classes.
	 */
	private String	groupCoding;				// 分享拼团编码

	public double getActualPaymentPrice() {
		return actualPaymentPrice;
	}

	public void setActualPaymentPrice(double actualPaymentPrice) {
		this.actualPaymentPrice = actualPaymentPrice;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getCommodityNumber() {
		return commodityNumber;
	}

	public void setCommodityNumber(int commodityNumber) {
		this.commodityNumber = commodityNumber;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderStatusDescribeing() {
		return orderStatusDescribeing;
	}

	public void setOrderStatusDescribeing(String orderStatusDescribeing) {
		this.orderStatusDescribeing = orderStatusDescribeing;
	}

	public String getCommodityDetails() {
		return commodityDetails;
	}

	public void setCommodityDetails(String commodityDetails) {
		this.commodityDetails = commodityDetails;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getGroupCoding() {
		return groupCoding;
	}

	public void setGroupCoding(String groupCoding) {
		this.groupCoding = groupCoding;
	}

}
