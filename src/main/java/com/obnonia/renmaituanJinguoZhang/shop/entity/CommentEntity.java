/*
 * Carries one review of a branch shop as plain Serializable data: the business code it belongs to,
 * the rating, a text excerpt, and the reviewer's nickname and logo, each with a getter and a
 * setter.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.io.Serializable;

/**
 * 商户分店的评论
 */
public class CommentEntity implements Serializable{

    private String businessCode;
    /**
     * The rating is kept as text, so any numeric comparison or star display has to parse it first.
     */
    private String reviewRating;
    private String textExcerpt;
    private String userNickname;
    private String userLogo;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(String reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getTextExcerpt() {
        return textExcerpt;
    }

    public void setTextExcerpt(String textExcerpt) {
        this.textExcerpt = textExcerpt;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
