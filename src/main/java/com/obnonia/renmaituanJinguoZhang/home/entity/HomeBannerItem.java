/*
 * Extends ShopBannerItem with one mutable link string, which is null until set.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopBannerItem;

/**
 * One banner of the home page: ShopBannerItem's name and icon plus its link.
 */
public class HomeBannerItem extends ShopBannerItem {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
