/*
 * Tags a photo as either introduction or detail imagery.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

public enum PhotoTypeEnum {
    /** 介绍 */
    INTRODUCE,
    /** 详情 */
    DETAILS
}
