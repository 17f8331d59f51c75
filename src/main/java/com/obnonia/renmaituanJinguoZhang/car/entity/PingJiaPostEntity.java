package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Request body of NetWorkService.postPingJiaInfo and postDrivePath. No caller builds one with members.
 */
public class PingJiaPostEntity {
}
