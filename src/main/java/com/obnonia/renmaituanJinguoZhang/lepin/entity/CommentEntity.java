/*
 * Serializable holder of one comment: the writer's icon and name, when it was made, its text, a
 * commodity detail string and its image paths.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One comment on a commodity; imgPath holds the image paths joined by "|".
 */
public class CommentEntity implements Serializable {
    private String userIcon;
    private String userName;
    /**
     * Creation time as a long; it reads 0 until set, and its unit is whatever the filler used.
     */
    private long createdTime;
    private String content;
    private String commodityDetails;
    /**
     * A single string, not a list. String.split takes a regex, so splitting on the bar needs it
     * escaped. With no bar present, the split gives one element.
     */
    private String imgPath;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommodityDetails() {
        return commodityDetails;
    }

    public void setCommodityDetails(String commodityDetails) {
        this.commodityDetails = commodityDetails;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
