/*
 * Gathers the data for one commodity review: the code, the text, an overall star rating and
 * per-aspect star ratings, the picked images, an image path and label codes. The fields start
 * unset. getContent and getImageItemLists substitute defaults, so callers need no null checks for
 * those two.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.lzy.imagepicker.bean.ImageItem;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentRequestEntity implements Serializable {
    private String commodityCode; //商品code
    private String content;       //评价内容
    /**
     * Star ratings are floats that read as 0 when never set, and no range is enforced on them
     * here.
     */
    private float starLevel;      // 整体星级
    private float taste;          //口味星级
    private float environment;    // 环境星级
    private float service;        //服务星级
    private String commodityIcon;//商品图片url
    private List<ImageItem> imageItemLists;//图片列表
    private String imgPath;//图片路径
    private String[] labelCodes;//标签code


    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    /**
     * Returns the content only when ToolValidate.isNotEmpty accepts it, and an empty string
     * otherwise. The stored field itself is left as it was.
     */
    public String getContent() {
        return ToolValidate.isNotEmpty(content) ? content : "";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(float starLevel) {
        this.starLevel = starLevel;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public float getTaste() {
        return taste;
    }

    public void setTaste(float taste) {
        this.taste = taste;
    }

    public String getCommodityIcon() {
        return commodityIcon;
    }

    public void setCommodityIcon(String commodityIcon) {
        this.commodityIcon = commodityIcon;
    }

    /**
     * The first time the list is null, creates an empty ArrayList and stores it. Later calls then
     * return that same list, and items added to it are kept. Calling setImageItemLists(null) makes
     * the next call create a new one.
     */
    public List<ImageItem> getImageItemLists() {
        if (imageItemLists == null)
            imageItemLists = new ArrayList<ImageItem>();
        return imageItemLists;
    }

    public void setImageItemLists(List<ImageItem> imageItemLists) {
        this.imageItemLists = imageItemLists;
    }

    public float getEnvironment() {
        return environment;
    }

    public void setEnvironment(float environment) {
        this.environment = environment;
    }

    /**
     * Returns the held array, not a copy, so changes made by a caller alter this object. The array
     * is null when never set.
     */
    public String[] getLabelCodes() {
        return labelCodes;
    }

    public void setLabelCodes(String[] labelCodes) {
        this.labelCodes = labelCodes;
    }

    public float getService() {
        return service;
    }

    public void setService(float service) {
        this.service = service;
    }
}
