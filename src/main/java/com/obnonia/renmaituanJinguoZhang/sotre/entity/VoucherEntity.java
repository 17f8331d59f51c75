/*
 * Holds one coupon as read from the server, with every field kept as a string behind plain getters
 * and setters. Only the take-up rate is changed on read: the stored fraction is parsed and scaled
 * to a percentage string, so callers get a display value rather than the raw field.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.io.Serializable;

public class VoucherEntity implements Serializable{
    /**
     discountInfosLabel:'string',
     discountRemarkLabel:'string',
     startTm:'string',//Date
     endTm:'string',//Date
     groupCode:'string',//string
     fullPrice:'string',//int
     receive:'string',//int
     */
    private String discountInfosLabel;//打折标签
    private String discountRemarkLabel;//优惠标签
    private String startTm;//开始时间
    private String endTm;//结束时间
    private String groupCode;//优惠券code
    private String fullPrice;//满足金额
    private String receive;//是否领取
    private String storeCode;
    private String takeupRate;
    //已领取比率

    public String getTakeupRate() {
        // Parses the stored fraction with ParseUtil.parseFloat, multiplies by 100 and passes the
        // text to ParseUtil.formatOne. For example, a stored "0.25" becomes 25.0 before
        // formatting. The setter stores the raw value, so reading back does not return the string
        // that was set.
        return ParseUtil.formatOne(String.valueOf(ParseUtil.parseFloat(takeupRate) *100));
    }

    public void setTakeupRate(String takeupRate) {
        this.takeupRate = takeupRate;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getDiscountInfosLabel() {
        return discountInfosLabel;
    }

    public String getDiscountRemarkLabel() {
        return discountRemarkLabel;
    }

    public String getStartTm() {
        return startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public String getReceive() {
        return receive;
    }

    public void setDiscountInfosLabel(String discountInfosLabel) {
        this.discountInfosLabel = discountInfosLabel;
    }

    public void setDiscountRemarkLabel(String discountRemarkLabel) {
        this.discountRemarkLabel = discountRemarkLabel;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }
}
