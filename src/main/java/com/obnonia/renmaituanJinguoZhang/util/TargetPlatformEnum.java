package com.obnonia.renmaituanJinguoZhang.util;

/**
 *
 * Function:针对的平台和用户类别
 *
 */
public enum TargetPlatformEnum {

	/**
	 * 平台---IOS
	 */
	APPLE,

	/**
	 * 平台---安卓
	 */
	ANDROID,
	/**
	 * 所有平台
	 */
	ALL,

	/**
	 * 登陆时
	 */
	LOGGED_IN,

	/**
	 * Declaration order fixes ordinal(). These constants follow LOGGED_IN in the order written.
	 */
	MERCHANT_USER /* 商家用户 */, PUBLIC_USER /* 公共用户(即未认证商户平台的用户) */,
	LOGIN_YES /* 登陆用户 */, PROXY_USER/* 代理商用户 */, PROMOTION_USER /* 推广员 */, PROMOTION_MANAGER /* 推广经理 */

}
