package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * 删除订单返回
 **/
public class DeleteOrderResultBean {
}
