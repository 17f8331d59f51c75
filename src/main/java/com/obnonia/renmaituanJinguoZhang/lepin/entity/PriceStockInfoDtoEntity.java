/*
 * Carries one specification variant's five parameter values, its stock, its total price and its
 * icon. Values can be read by name or by a zero-based row through getParaValue. The five slot
 * getters substitute an empty string for any value that ToolValidate.isNotEmpty rejects, so a
 * caller reading a row gets either the stored text or "" rather than the raw field.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.io.Serializable;

/**
 * 商品规格
 */
@SuppressWarnings("serial")
public class PriceStockInfoDtoEntity implements Serializable {

	/**
	 * Slot for row 0; paraValue2 to paraValue5 below serve rows 1 to 4.
	 */
	private String	paraValue1;

	private String	paraValue2;

	private String	paraValue3;

	private String	paraValue4;

	private String	paraValue5;

	private double	stock;					// double 商品库存
	private double	price;					// double 商品价格合计
	private String	commodityIcon;			// String 商品图标，当商品是真实
											// 商品时，图标为商品图片；
	public String getParaValue(int row)
	{
		// Rows 0 to 3 select slots 1 to 4. Any other row, including a negative one or 7, falls
		// through to slot 5, so getParaValue(9) returns getParaValue5().
		return row == 0 ? getParaValue1() : row == 1 ? getParaValue2() : row == 2 ? getParaValue3() : row == 3 ? getParaValue4() : getParaValue5();
	}

	public String getParaValue1() {
		return ToolValidate.isNotEmpty(paraValue1) ? paraValue1 : "";
	}

	public void setParaValue1(String paraValue1) {
		this.paraValue1 = paraValue1;
	}

	public String getParaValue2() {
		return ToolValidate.isNotEmpty(paraValue2) ? paraValue2 : "";
	}

	public void setParaValue2(String paraValue2) {
		this.paraValue2 = paraValue2;
	}

	public String getParaValue3() {
		return ToolValidate.isNotEmpty(paraValue3) ? paraValue3 : "";
	}

	public void setParaValue3(String paraValue3) {
		this.paraValue3 = paraValue3;
	}

	public String getParaValue4() {
		return ToolValidate.isNotEmpty(paraValue4) ? paraValue4 : "";
	}

	public void setParaValue4(String paraValue4) {
		this.paraValue4 = paraValue4;
	}

	public String getParaValue5() {
		return ToolValidate.isNotEmpty(paraValue5) ? paraValue5 : "";
	}

	public void setParaValue5(String paraValue5) {
		this.paraValue5 = paraValue5;
	}

	public double getStock() {
		return stock;
	}

	public void setStock(double stock) {
		this.stock = stock;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCommodityIcon() {
		return commodityIcon;
	}

	public void setCommodityIcon(String commodityIcon) {
		this.commodityIcon = commodityIcon;
	}

}
