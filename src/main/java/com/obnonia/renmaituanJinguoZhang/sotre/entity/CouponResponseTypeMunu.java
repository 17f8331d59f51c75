/*
 * Three fixed coupon response categories: business type, all, or other.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

public enum  CouponResponseTypeMunu {
    BUSINESS_TYPE, ALL, OTHER
}
