package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Reply of NetWorkService.withdraw. No caller reads a member of it.
 */
public class WithdrawResultBean {
}
