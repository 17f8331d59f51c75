package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * Constant order fixes ordinal() and compareTo, so inserting or reordering constants shifts both.
 */
public enum RefundStatusMenu {
	NOT_REFUND, // 未申请退款
	INITIATE_REFUND,// 申请退款
	BUSINESS_REJECT,// 商户拒绝退款
	REFUND_SUCCESS,// 退款成功
	REFUND_FAIL,// 退款失败
	WAIT_PLATFORM_CHECK,// 第三方平台交易处理中
	PLATFORM_CHECK_OK,// 第三方平台退款成功
	PLATFORM_REJECT,// 第三方平台退款失败

	WAIT_BUSINESS_CHECK, // 退款待商家审核
	BUSINESS_CHECK_OK,// 商家同意退款
}
