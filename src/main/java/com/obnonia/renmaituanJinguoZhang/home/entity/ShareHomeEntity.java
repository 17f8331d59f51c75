/*
 * Holds four strings that together describe one share. Each field is read and written only through
 * its own getter and setter, with no checks, so any field may be null until it is set.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * What a share shows: address, title, image and text.
 */
public class ShareHomeEntity implements Serializable {
    /**
     * Address the share points at; it is stored as given, with no format check.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareImage;
    private String shareContent;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
