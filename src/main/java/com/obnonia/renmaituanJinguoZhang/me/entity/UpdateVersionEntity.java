package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * The version-update answer under the name that MainActivity and AboutActivity give their field;
 * the members are AboutUpdateEntity's.
 */
public class UpdateVersionEntity extends AboutUpdateEntity {
}
