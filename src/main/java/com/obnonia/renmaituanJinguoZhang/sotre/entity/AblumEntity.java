/*
 * Serializable holder for one album thumbnail path, read and written only through its getter and
 * setter.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One picture of a store's album.
 */
public class AblumEntity implements Serializable {
    private String thumbnailPath;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
