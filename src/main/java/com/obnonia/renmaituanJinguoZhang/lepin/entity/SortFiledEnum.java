package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * Constants are lower camel case, and name() returns them exactly as written, so renaming one
 * changes any text built from name().
 */
public enum SortFiledEnum {
	commoditySaleNum, // 销售量
	createdTime, // 最新
	comprehensive,// 综合
	commoditySalePrice;// 按照商品的价格排序

}
