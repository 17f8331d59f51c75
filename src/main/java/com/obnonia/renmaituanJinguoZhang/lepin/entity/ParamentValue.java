package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * One value of a screening parameter: the same code/value entry as BaseChildrenDtoEntity.
 */
public class ParamentValue extends BaseChildrenDtoEntity {
}
