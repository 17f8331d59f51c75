package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Reply of NetWorkService.truePingQRCODE. No caller reads a member of it.
 */
public class MessageEntity {
}
