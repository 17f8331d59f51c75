/*
 * Gathers what a checkout needs: the shipping address, the list of orders, the item count and
 * total, group-buy details, and balance and points figures with the flags that go with them. It is
 * a plain holder. Every getter returns its field as stored, including the list reference, and
 * every setter replaces it, so no amount is recomputed when another changes.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 结算实体
 */
public class ShopCartsSettlementEntity implements Serializable {

	private ShipAddressEntity			address;				// 地址实体
	private int							commodityCount;			// 总数量,商品,规格总数量
	/**
	 * The getter hands back this same list reference, so changes a caller makes to the returned
	 * list show up in this entity.
	 */
	private List<ShopCartsOrderEntity>	shopCartsOrderList;		// 结算订单实体
	private double						totalAmount;			// 总金额
	private String						groupCode;				// 拼团编码
	private int							groupPeople;			// 拼团人数
	private double						balance;				// 余额
	/**
	 * Set to false explicitly, which matches the boolean default. It is separate from useBalance
	 * below, and the class never ties the two together.
	 */
	private boolean						balanceFalg = false;	// 余额标识
	/**
	 * The points figures expectIntegral, integral, integralFlag, integralRuleCode and useIntegral
	 * are each set on their own, with no check that they agree.
	 */
	private double						expectIntegral;			// 预估积分
	private double						integral;				// 积分
	private boolean						integralFlag = false;	// 积分标识
	private String						integralRuleCode;		// 积分规则编码
	/**
	 * This flag is independent of groupCode and groupPeople above; nothing here requires a code
	 * when the flag is true.
	 */
	private boolean						groupPurchase;			// 是否拼团
	private boolean						useIntegral;			// 用户是否使用积分
	/**
	 * Immediate-purchase flag, kept alongside the order list; the class does not act on it.
	 */
	private boolean						nowBuy;					// 是否立即购买
	private boolean						useBalance;				// 是否使用余额

	public ShipAddressEntity getAddress() {
		return address;
	}

	public void setAddress(ShipAddressEntity address) {
		this.address = address;
	}

	public int getCommodityCount() {
		return commodityCount;
	}

	public void setCommodityCount(int commodityCount) {
		this.commodityCount = commodityCount;
	}

	public boolean isNowBuy() {
		return nowBuy;
	}

	public void setNowBuy(boolean nowBuy) {
		this.nowBuy = nowBuy;
	}

	public List<ShopCartsOrderEntity> getShopCartsOrderList() {
		return shopCartsOrderList;
	}

	public void setShopCartsOrderList(List<ShopCartsOrderEntity> shopCartsOrderList) {
		this.shopCartsOrderList = shopCartsOrderList;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public int getGroupPeople() {
		return groupPeople;
	}

	public void setGroupPeople(int groupPeople) {
		this.groupPeople = groupPeople;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public boolean isBalanceFalg() {
		return balanceFalg;
	}

	public void setBalanceFalg(boolean balanceFalg) {
		this.balanceFalg = balanceFalg;
	}

	public double getExpectIntegral() {
		return expectIntegral;
	}

	public void setExpectIntegral(double expectIntegral) {
		this.expectIntegral = expectIntegral;
	}

	public double getIntegral() {
		return integral;
	}

	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public boolean isIntegralFlag() {
		return integralFlag;
	}

	public void setIntegralFlag(boolean integralFlag) {
		this.integralFlag = integralFlag;
	}

	public String getIntegralRuleCode() {
		return integralRuleCode;
	}

	public void setIntegralRuleCode(String integralRuleCode) {
		this.integralRuleCode = integralRuleCode;
	}

	public boolean isGroupPurchase() {
		return groupPurchase;
	}

	public void setGroupPurchase(boolean groupPurchase) {
		this.groupPurchase = groupPurchase;
	}

	public boolean isUseIntegral() {
		return useIntegral;
	}

	public void setUseIntegral(boolean useIntegral) {
		this.useIntegral = useIntegral;
	}

	public boolean isUseBalance() {
		return useBalance;
	}

	public void setUseBalance(boolean useBalance) {
		this.useBalance = useBalance;
	}

}
