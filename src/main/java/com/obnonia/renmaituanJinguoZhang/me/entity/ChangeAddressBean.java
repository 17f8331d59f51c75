package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * The body of an address change: the same fields as GetAddressResultBean (the address and its id).
 */
public class ChangeAddressBean extends GetAddressResultBean {
}
