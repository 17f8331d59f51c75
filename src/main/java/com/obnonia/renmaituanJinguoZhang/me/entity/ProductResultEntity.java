package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Reply of NetWorkService.productOnLine, productOFFLine and productDelete. No caller reads a member of it.
 */
public class ProductResultEntity {
}
