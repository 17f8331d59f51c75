package com.obnonia.renmaituanJinguoZhang.msg.entity;

/**
 * Element of the reply of NetWorkService.getMsgByType. No caller reads a member of it.
 */
public class MsgByTypeEntity {
}
