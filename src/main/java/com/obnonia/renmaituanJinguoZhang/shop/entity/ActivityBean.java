package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Answer of the activity list request; no caller reads a field of it.
 */
public class ActivityBean {
}
