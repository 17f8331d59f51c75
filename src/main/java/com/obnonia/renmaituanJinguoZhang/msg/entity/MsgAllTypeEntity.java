package com.obnonia.renmaituanJinguoZhang.msg.entity;

/**
 * Element of the reply of NetWorkService.getAllMsg. No caller reads a member of it.
 */
public class MsgAllTypeEntity {
}
