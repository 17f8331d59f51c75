/*
 * Carries a purchase request for one commodity: its code, the quantity, the group-buy flag and
 * code, and up to five parameter values held in parament1 to parament5. setParaValue(int, String)
 * writes a slot by zero-based row, and the one-argument setParaValue(int) reads it back.
 * getParaValues joins the slots into one comma-separated string by calling that reader for rows 0
 * to 4.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.io.Serializable;

/**
 * 商品多规格实体
 */
@SuppressWarnings("serial")
public class ProductBuyRequestEntity implements Serializable {

	private String	parament1;

	private String	parament2;

	private String	parament3;

	private String	parament4;

	private String	parament5;

	private String	commodityCode;			// 商品编码

	private int		goodsNum;				// 商品数量

	private String	groupCode;				// 拼团编码

	private boolean	groupPurchase;			// 是否拼团

	public void setParaValue(int row, String msg)
	{
		// Rows 0 to 3 reach parament1 to parament4; every other row, such as 5 or -1, overwrites
		// parament5.
		if (row == 0)
		{
			setParament1(msg);
		}
		else if (row == 1)
		{
			setParament2(msg);
		}
		else if (row == 2)
		{
			setParament3(msg);
		}
		else if (row == 3)
		{
			setParament4(msg);
		}
		else
		{
			setParament5(msg);
		}
	}

	public String setParaValue(int row)
	{
		// Reads the slot for a row, using the same mapping as the writer above. It returns the raw
		// field, with no empty-string substitution.
		return row == 0 ? parament1 : row == 1 ? parament2 : row == 2 ? parament3 : row == 3 ? parament4 : parament5;
	}

	public String getParaValues()
	{
		String paraValues = "";// 各规格参数值以逗号分隔
		for (int i = 0; i < 5; i++)
		{
			// Until the accumulator passes isNotEmpty, each slot's value replaces it, so leading
			// rejected slots add no comma. After that, only slots that pass are appended. For
			// example, with slots "red", "", "XL" and an isNotEmpty that rejects "", the result is
			// "red,XL".
			if (ToolValidate.isNotEmpty(paraValues))
			{
				if (ToolValidate.isNotEmpty(setParaValue(i)))
				{
					paraValues += "," + setParaValue(i);
				}
			}
			else
			{
				paraValues = setParaValue(i);
			}
		}
		return paraValues;
	}

	public String getParament1() {
		return parament1;
	}

	public void setParament1(String parament1) {
		this.parament1 = parament1;
	}

	public String getParament2() {
		return parament2;
	}

	public void setParament2(String parament2) {
		this.parament2 = parament2;
	}

	public String getParament3() {
		return parament3;
	}

	public void setParament3(String parament3) {
		this.parament3 = parament3;
	}

	public String getParament4() {
		return parament4;
	}

	public void setParament4(String parament4) {
		this.parament4 = parament4;
	}

	public String getParament5() {
		return parament5;
	}

	public void setParament5(String parament5) {
		this.parament5 = parament5;
	}

	public String getCommodityCode() {
		return commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public boolean isGroupPurchase() {
		return groupPurchase;
	}

	public void setGroupPurchase(boolean groupPurchase) {
		this.groupPurchase = groupPurchase;
	}
}
