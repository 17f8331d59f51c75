/*
 * Builds an AdvBean-derived value in one step by passing name and url to the inherited setters,
 * and adds no members of its own.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import com.obnonia.renmaituanJinguoZhang.shop.entity.AdvBean;

/**
 * An advertisement picture to save for the own shop: AdvBean's name and url.
 */
public class StoreAdUploadEntity extends AdvBean {

    public StoreAdUploadEntity(String name, String url) {
        setName(name);
        setUrl(url);
    }
}
