/*
 * Read-only discount entry with a link, its analysis type, display content and a sort value. sort
 * is text, so comparing it as a string orders "10" before "9".
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * 优惠
 */
public class PreferentialEntity implements Serializable {
    private String link;
    private String content;
    private String sort;
    private String linkAnalysisType;

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getSort() {
        return sort;
    }

    public String getLinkAnalysisType() {
        return linkAnalysisType;
    }
}
