package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.CashCouponContentEntity;

/**
 * One item of a meal's content (name, number, unit and price): the same fields as
 * CashCouponContentEntity.
 */
public class BusinesGoods extends CashCouponContentEntity {
}
