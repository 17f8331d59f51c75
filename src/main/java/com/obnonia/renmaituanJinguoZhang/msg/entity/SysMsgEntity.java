/*
 * Holds one system message as six strings, filled through setters and read through getters.
 * Nothing is parsed or checked, so each field stays null until it is set.
 */
package com.obnonia.renmaituanJinguoZhang.msg.entity;

public class SysMsgEntity {

    private String title;
    /**
     * Kept as text: no date is parsed here, so formatting or ordering by time is left to whoever
     * reads it.
     */
    private String createdTime;
    private String synopsisImageSrc;
    private String textDescription;
    /**
     * Stored as given; nothing here checks that it is a well-formed link.
     */
    private String detailedUrl;
    private String linkDescription;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getSynopsisImageSrc() {
        return synopsisImageSrc;
    }

    public void setSynopsisImageSrc(String synopsisImageSrc) {
        this.synopsisImageSrc = synopsisImageSrc;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }

    public String getDetailedUrl() {
        return detailedUrl;
    }

    public void setDetailedUrl(String detailedUrl) {
        this.detailedUrl = detailedUrl;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }
}
