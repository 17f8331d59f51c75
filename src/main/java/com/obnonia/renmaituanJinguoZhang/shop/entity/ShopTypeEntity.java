package com.obnonia.renmaituanJinguoZhang.shop.entity;

import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeEntity;

/**
 * One commodity class of a merchant: the same fields as MfthTypeEntity.
 */
public class ShopTypeEntity extends MfthTypeEntity {
}
