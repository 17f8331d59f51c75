/*
 * Serializable holder of one group's code, a user's icon and name, how many people the group still
 * lacks, and whether the group exists.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

/**
 * One open group of a commodity.
 */
public class GroupInfoResponseEntity implements Serializable {
    private String groupCode;
    private String userIcon;
    private String userName;
    /**
     * Held as an int; it reads 0 until set.
     */
    private int shortPersonNum;
    /**
     * Reads false until set, so an unfilled instance looks like a group that does not exist.
     */
    private boolean existGroup;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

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

    public int getShortPersonNum() {
        return shortPersonNum;
    }

    public void setShortPersonNum(int shortPersonNum) {
        this.shortPersonNum = shortPersonNum;
    }

    public boolean isExistGroup() {
        return existGroup;
    }

    public void setExistGroup(boolean existGroup) {
        this.existGroup = existGroup;
    }
}
