/*
 * Holds a parenId, a title and a subtitle, all strings that stay null until set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class ShareEntity {

    /**
     * Spelled parenId, and getParenId and setParenId keep that spelling.
     */
    private String parenId;
    private String title;
    private String subtitle;

    public String getParenId() {
        return parenId;
    }

    public void setParenId(String parenId) {
        this.parenId = parenId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
