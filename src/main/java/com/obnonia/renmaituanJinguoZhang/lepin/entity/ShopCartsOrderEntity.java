package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One order of a cart settlement; no caller reads a field of it yet.
 */
public class ShopCartsOrderEntity implements Serializable {
}
