package com.obnonia.renmaituanJinguoZhang.home.entity;

/**
 * Answer to opening a group purchase: the same fields as CanTuanEntity (joining one).
 */
public class KaiTuanEntity extends CanTuanEntity {
}
