/*
 * Holds one shopping-cart line: the buyer, the cart entry's own code, the commodity's code, name,
 * image, quantity and unit price, the store, and the specification text. Each accessor only stores
 * or returns its field, so no line total is computed here. commodityPrice stays a unit price, and
 * commodityNum is not checked against any stock.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * 购物车
 */
public class ShopCartEntity implements Serializable {

	private String	buyerId;					// String 下单人ID
	/**
	 * The cart entry's own code, distinct from commodityCode below.
	 */
	private String	code;						// String 编码
	private String	commodityCode;				// String 商品编码
	private String	commodityName;				// String 商品名称
	private String	commodityImage;				// String 商品图片
	private int		commodityNum;				// int 商品数量
	private double	commodityPrice;				// double 商品单价
	/**
	 * Held as a long, while orderTime below is kept as a String; neither is parsed or checked
	 * here.
	 */
	private long	groupTiming;				// long 拼团计时
	private String	orderTime;					// String 下单时间
	/**
	 * Two spec texts are kept side by side: specifications and specificationsShow. The class never
	 * derives one from the other or from paraValueCodes.
	 */
	private String	specifications;				// String 拼团规格信息
	private String	specificationsShow;			// String 商品规格
	private String	storeCode;					// String 商铺编码
	private String	storeName;					// String 商铺名称
	/**
	 * Parameter codes for a multi-spec commodity, held as one String; the class neither splits nor
	 * validates it.
	 */
	private String	paraValueCodes;				// 多规格参数code

	public String getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public int getCommodityNum() {
		return commodityNum;
	}

	public void setCommodityNum(int commodityNum) {
		this.commodityNum = commodityNum;
	}

	public double getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public String getSpecificationsShow() {
		return specificationsShow;
	}

	public void setSpecificationsShow(String specificationsShow) {
		this.specificationsShow = specificationsShow;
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

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public long getGroupTiming() {
		return groupTiming;
	}

	public void setGroupTiming(long groupTiming) {
		this.groupTiming = groupTiming;
	}

	public String getParaValueCodes() {
		return paraValueCodes;
	}

	public void setParaValueCodes(String paraValueCodes) {
		this.paraValueCodes = paraValueCodes;
	}

}
