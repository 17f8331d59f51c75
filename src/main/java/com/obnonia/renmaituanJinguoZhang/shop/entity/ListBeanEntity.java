/*
 * Describes one activity listing with six text fields: category name, title, start time, address,
 * link and image path. The constructor sets all six at once, and each can be changed later through
 * its setter.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * 把消息返回的数据翻译成entity类的文件
 */

public class ListBeanEntity {

    /**
     * TypeName : 活动分类名称
     * Title : 标题
     * StartStr : 开始时间
     * Address : 地址
     * Url : url
     * ImgPath : 图片url
     */

    private String TypeName;
    private String Title;
    /**
     * The start time stays as text, and nothing here parses or checks its format.
     */
    private String StartStr;
    private String Address;
    private String Url;
    private String ImgPath;

    /**
     * There is no no-argument constructor, so code that creates one must pass all six values in
     * the declared order; all six are Strings, so a swapped pair compiles without warning.
     */
    public ListBeanEntity(String TypeName, String Title, String StartStr, String Address, String Url, String ImgPath) {
        this.TypeName = TypeName;
        this.Title = Title;
        this.StartStr = StartStr;
        this.Address = Address;
        this.Url = Url;
        this.ImgPath = ImgPath;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getStartStr() {
        return StartStr;
    }

    public void setStartStr(String StartStr) {
        this.StartStr = StartStr;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }
}
