package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.home.entity.HomeTypeEntity;

/**
 * One store category: the same fields as HomeTypeEntity (code, name, icon).
 */
public class BusinessTypeEntity extends HomeTypeEntity {
}
