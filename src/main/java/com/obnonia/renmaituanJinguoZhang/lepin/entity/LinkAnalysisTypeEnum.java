/*
 * Names five link target kinds as bare constants with no fields.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

public enum LinkAnalysisTypeEnum {
    HTML5, COMMODITY_TYPE, STORE, COMMODITY,DISPLAY_WINDOW;
}
