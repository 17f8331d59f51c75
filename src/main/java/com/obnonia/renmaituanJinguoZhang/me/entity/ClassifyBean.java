package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.home.entity.MfthTypeEntity;

/**
 * One commodity class of the own shop: the same fields as MfthTypeEntity.
 */
public class ClassifyBean extends MfthTypeEntity {
}
