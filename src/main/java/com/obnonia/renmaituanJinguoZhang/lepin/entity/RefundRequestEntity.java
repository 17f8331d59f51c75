/*
 * Carries a refund request against one existing order: the order code, the amount and quantity to
 * refund, a reason code and free-text notes. The accessors only store and return these values.
 * Nothing here checks the amount or quantity against the order.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RefundRequestEntity implements Serializable {

	private String	orderCode;			// String 原商品订单编码
	/**
	 * Held as a double; this class applies no rounding or scale to it.
	 */
	private double	refundMoney;		// double 退款金额
	private int		refundNumber;		// int 退款数量
	private String	refundReasonCode;	// String 退款原因编码
	private String	supplementaryNotes;	// String 退款补充说明

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public double getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(double refundMoney) {
		this.refundMoney = refundMoney;
	}

	public int getRefundNumber() {
		return refundNumber;
	}

	public void setRefundNumber(int refundNumber) {
		this.refundNumber = refundNumber;
	}

	public String getRefundReasonCode() {
		return refundReasonCode;
	}

	public void setRefundReasonCode(String refundReasonCode) {
		this.refundReasonCode = refundReasonCode;
	}

	public String getSupplementaryNotes() {
		return supplementaryNotes;
	}

	public void setSupplementaryNotes(String supplementaryNotes) {
		this.supplementaryNotes = supplementaryNotes;
	}

}
