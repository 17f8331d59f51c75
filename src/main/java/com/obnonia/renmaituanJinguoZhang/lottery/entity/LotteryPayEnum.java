/*
 * Two payment states of an order, paid and unpaid.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

public enum LotteryPayEnum {
     PAYED,
     UN_PAY,

}
