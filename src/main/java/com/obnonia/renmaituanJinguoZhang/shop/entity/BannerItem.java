/*
 * Holds one banner or news entry read from a server reply: an id, a title, an image URL, a time
 * text and a detail link, each with a getter and a setter.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * 把消息返回的数据翻译成entity类的文件
 */

public class BannerItem {

    private String NewsTitle;
    private int NewsId;

    /**
     * 图片URL
     */
    private String BigImg;
    private String SupTime;
    private String DtlURL;

    /**
     * Takes the id first and then four Strings in the order title, image, time, link; because
     * those four share a type, the compiler won't catch two of them swapped.
     */
    public BannerItem(int NewsId,String NewsTitle, String BigImg, String SupTime ,String DtlURL){
        this.NewsId = NewsId;
        this.NewsTitle = NewsTitle;
        this.BigImg = BigImg;
        this.SupTime = SupTime;
        this.DtlURL = DtlURL;
    }

    public int getNewsId() {
        return NewsId;
    }

    public void setNewsId(int newsId) {
        NewsId = newsId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public String getBigImg() {
        return BigImg;
    }

    public void setBigImg(String bigImg) {
        BigImg = bigImg;
    }

    public String getSupTime() {
        return SupTime;
    }

    public void setSupTime(String supTime) {
        SupTime = supTime;
    }

    public String getDtlURL() {
        return DtlURL;
    }

    public void setDtlURL(String dtlURL) {
        DtlURL = dtlURL;
    }
}
