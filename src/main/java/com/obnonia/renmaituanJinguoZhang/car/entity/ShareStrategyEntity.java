/*
 * Carries what one share needs: a link url, a title, a description and two image paths, a full
 * image and a thumbnail. Every member is a String with no checks, so a null stays null until a
 * caller handles it.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class ShareStrategyEntity {

    /**
     * Separate from thumbnailPath, so the large and the small picture can differ.
     */
    private String imgPath;
    private String url;
    private String title;
    private String thumbnailPath;
    private String description;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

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

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
