package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Reply of NetWorkService.postStoreIn. No caller reads a member of it.
 */
public class StoreInEntity {
}
