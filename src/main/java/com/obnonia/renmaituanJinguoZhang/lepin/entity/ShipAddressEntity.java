package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.me.entity.GetAddressResultBean;

/**
 * One delivery address of the user: the same address as GetAddressResultBean, which the screens that
 * receive it from the address list read it as.
 */
public class ShipAddressEntity extends GetAddressResultBean {
}
