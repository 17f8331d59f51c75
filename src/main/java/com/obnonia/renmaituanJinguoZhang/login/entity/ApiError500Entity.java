package com.obnonia.renmaituanJinguoZhang.login.entity;

/**
 * The error body that ApiResultEntity pairs with a status. No caller reads a member of it.
 */
public class ApiError500Entity {
}
