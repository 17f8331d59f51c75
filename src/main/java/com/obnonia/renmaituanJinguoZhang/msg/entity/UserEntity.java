package com.obnonia.renmaituanJinguoZhang.msg.entity;

/**
 * Reply of NetWorkService.getUserByRY. No caller reads a member of it.
 */
public class UserEntity {
}
