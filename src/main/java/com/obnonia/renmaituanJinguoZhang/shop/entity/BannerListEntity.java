/*
 * Holds one banner image string, null until setAdImg is called.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One banner of the game page.
 */
public class BannerListEntity {
    private String adImg;

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }
}
