package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Answer of the type list request; no caller reads a field of it.
 */
public class TypeBean {
}
