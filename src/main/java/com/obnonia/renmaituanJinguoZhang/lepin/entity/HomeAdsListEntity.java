/*
 * Serializable holder of three strings for one advertisement, with plain accessors and no checks.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One advertisement: content (image address or text), link and how to read the link.
 */
public class HomeAdsListEntity implements Serializable {
    private String content;
    private String link;
    /**
     * Kept as a string that this class does not interpret, so the meaning of its values lives with
     * whoever reads the link.
     */
    private String linkAnalysisType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkAnalysisType() {
        return linkAnalysisType;
    }

    public void setLinkAnalysisType(String linkAnalysisType) {
        this.linkAnalysisType = linkAnalysisType;
    }
}
