package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Answer to changing a bank card: the same fields as BindCardResultBean.
 */
public class ChangeCardResultBean extends BindCardResultBean {
}
