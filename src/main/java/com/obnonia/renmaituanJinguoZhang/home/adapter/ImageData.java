/*
 * Holds three values fixed at construction and returns them through the DataAdapter.AdapterData
 * getters. There are no setters, so a slot cannot change once it is created and must be rebuilt to
 * show different data.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

/**
 * One avatar slot of a group-buy row for DataAdapter: the member's nickname, avatar path and
 * whether the member is the group's captain.
 */
public class ImageData implements DataAdapter.AdapterData {
    private String title;
    private String thumbnailUrl;
    private boolean captainState;

    public ImageData(String title, String thumbnailUrl, boolean captainState) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.captainState = captainState;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isCaptainState() {
        return captainState;
    }
}
