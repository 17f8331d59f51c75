/*
 * Extends LitePal's DataSupport, so one search word can be saved and queried as a row whose column
 * is title.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import org.litepal.crud.DataSupport;

/**
 * One stored offline store search word (LitePal table).
 */
public class SearchStoreResult extends DataSupport {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
