/*
 * Holds one feedback record as strings: content, mobile, user id, created date and four picture
 * values, each with its own getter and setter and no validation.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;

/**
 * Each field starts null and setters store values unchanged, so unused picture slots read null,
 * not an empty string.
 */
public class FeedBackEntity implements Serializable {


    /**
     * content : string
     * mobile : string
     * pictureFour : string
     * pictureOne : string
     * pictureThree : string
     * pictureTwo : string
     * userId : string
     */

    private String content;
    /**
     * createdDate is not among the keys in the block above and is a plain string, so no date
     * parsing or format check happens here.
     */
    private String createdDate;
    private String mobile;
    private String pictureFour;
    /**
     * The four picture fields are independent: filling pictureThree does not require pictureOne or
     * pictureTwo, since no setter checks the others.
     */
    private String pictureOne;
    private String pictureThree;
    private String pictureTwo;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPictureFour() {
        return pictureFour;
    }

    public void setPictureFour(String pictureFour) {
        this.pictureFour = pictureFour;
    }

    public String getPictureThree() {
        return pictureThree;
    }

    public void setPictureThree(String pictureThree) {
        this.pictureThree = pictureThree;
    }

    public String getPictureTwo() {
        return pictureTwo;
    }

    public void setPictureTwo(String pictureTwo) {
        this.pictureTwo = pictureTwo;
    }

    public String getPictureOne() {
        return pictureOne;
    }

    public void setPictureOne(String pictureOne) {
        this.pictureOne = pictureOne;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
