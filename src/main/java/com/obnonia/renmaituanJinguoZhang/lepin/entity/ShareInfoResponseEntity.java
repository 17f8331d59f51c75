/*
 * A plain bean of four strings. Nothing checks that the link or the icon value is well formed.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * What a share shows: address, title, icon and summary.
 */
public class ShareInfoResponseEntity implements Serializable {
    /**
     * None of the four strings has a default, so a share built before every setter has run carries
     * nulls.
     */
    private String url;
    private String title;
    private String ico;
    private String synopsis;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
