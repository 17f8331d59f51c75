/*
 * Read-only user comment: author id, nickname and avatar, text, image path, creation time, and
 * ratings for star level, taste, service and environment. Only the star level is offered as a
 * number.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.io.Serializable;

public class CommentInfoListEntity implements Serializable{
    private String code;
    private String userNickName;
    private String userHeadPortrait;
    private String content;
    private String starLevel;
    private String taste;
    private String service;
    private String environment;
    private String imgPath;
    private String createdTime;
    private String userId;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getService() {
        return service;
    }

    /**
     * Converts the stored text with ParseUtil.parseFloat on every call, so the result follows that
     * helper for null or non-numeric text; taste, service and environment stay as raw text.
     */
    public float getStarLevel() {
        return ParseUtil.parseFloat(starLevel);
    }

    public String getTaste() {
        return taste;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }
}
