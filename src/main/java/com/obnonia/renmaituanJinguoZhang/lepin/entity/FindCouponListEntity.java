/*
 * Describes one entry in a coupon list: a title label, a content label, start and end times held
 * as longs, a receive flag and a group code. Each member is a plain field with a getter and a
 * setter.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

public class FindCouponListEntity implements Serializable {
    private String discountRemarkLabel;//标题
    private String discountInfosLabel;//内容
    /**
     * Both times are raw long values with no unit or ordering check here, so nothing stops the
     * start from exceeding the end.
     */
    private long startTm;//起始时间
    private long endTm;//结束时间
    /**
     * Reads as false when never set.
     */
    private boolean receive;//是否领取过 false 不可领取 true 可领取
    private String groupCode;//组件code

    public String getDiscountInfosLabel() {
        return discountInfosLabel;
    }

    public void setDiscountInfosLabel(String discountInfosLabel) {
        this.discountInfosLabel = discountInfosLabel;
    }

    public String getDiscountRemarkLabel() {
        return discountRemarkLabel;
    }

    public void setDiscountRemarkLabel(String discountRemarkLabel) {
        this.discountRemarkLabel = discountRemarkLabel;
    }

    public long getStartTm() {
        return startTm;
    }

    public void setStartTm(long startTm) {
        this.startTm = startTm;
    }

    public long getEndTm() {
        return endTm;
    }

    public void setEndTm(long endTm) {
        this.endTm = endTm;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
