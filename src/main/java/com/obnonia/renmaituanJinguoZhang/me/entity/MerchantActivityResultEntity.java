package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Reply of NetWorkService.saveShopActive. No caller reads a member of it.
 */
public class MerchantActivityResultEntity {
}
