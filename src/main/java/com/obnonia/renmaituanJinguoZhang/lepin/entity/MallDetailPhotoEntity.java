/*
 * Holds one photo's address, pixel size and placement type as a plain bean. Callers fill it
 * through the setters and read it back through the getters, and nothing is checked or derived in
 * between.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One photo of a commodity; photoTypeEnum tells where it is shown (PhotoTypeEnum).
 */
public class MallDetailPhotoEntity implements Serializable {
    private String photoUrl;
    /**
     * Width and height are ints that stay 0 until set, so a reader cannot tell an unset size from
     * a real zero.
     */
    private int photoWidth;
    private int photoHeight;
    private String photoTypeEnum;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public String getPhotoTypeEnum() {
        return photoTypeEnum;
    }

    public void setPhotoTypeEnum(String photoTypeEnum) {
        this.photoTypeEnum = photoTypeEnum;
    }
}
