/*
 * Immutable serializable holder whose address and both dimensions are set once by the constructor
 * and only read afterwards. A caller wanting other values must build a new instance.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * One picture for the big-image viewer: its address and, when known, its size (0 when not).
 */
public class BigImgEntity implements Serializable {
    private String imgUrl;
    private int width;
    private int height;

    public BigImgEntity(String imgUrl, int width, int height) {
        this.imgUrl = imgUrl;
        this.width = width;
        this.height = height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
