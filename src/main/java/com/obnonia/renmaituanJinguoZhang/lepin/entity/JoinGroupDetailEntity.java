/*
 * Serializable holder of everything one group purchase shows: the commodity's name and icon,
 * prices, stock, member counts, status, three time values, receiver details, label and icon lists,
 * and a nested share info object. It has no logic. Each field is set and read through its own
 * accessor, and nothing ties the related counts or times together.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one group purchase, as the join page and the group state page show it.
 */
public class JoinGroupDetailEntity implements Serializable {
    private String commodityName;
    private String commodityIcon;
    /**
     * Prices are doubles, so values such as 0.1 are not exact; format them to two places before
     * display, and avoid comparing them with ==.
     */
    private double groupPrice;
    private double savePrice;
    /**
     * Stock as a long; it reads 0 until set.
     */
    private long stock;
    /**
     * The three counts are independent ints, all 0 until set; nothing here checks that they agree
     * with each other.
     */
    private int groupPersonNum;
    private int groupSuccessNum;
    private int shortPersonNum;
    /**
     * Status is a string with no values checked here, so callers compare it as text.
     */
    private String groupStatus;
    /**
     * timing, createTime and timeComplete are longs set independently. Their units are whatever
     * the filler used, and no order between them is enforced.
     */
    private long timing;
    private long createTime;
    private long timeComplete;
    /**
     * The receiver fields are plain strings with no format check.
     */
    private String userName;
    private String userPhone;
    private String receiveAddress;
    /**
     * Both lists are stored by reference and are null until set, so callers must check them before
     * iterating.
     */
    private List<String> serverLabels;
    private List<String> groupMainPersonIcons;
    /**
     * Null until set, so a caller must check it before reading share details from it.
     */
    private ShareInfoResponseEntity shareInfoResponse;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityIcon() {
        return commodityIcon;
    }

    public void setCommodityIcon(String commodityIcon) {
        this.commodityIcon = commodityIcon;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public double getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(double savePrice) {
        this.savePrice = savePrice;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public int getGroupPersonNum() {
        return groupPersonNum;
    }

    public void setGroupPersonNum(int groupPersonNum) {
        this.groupPersonNum = groupPersonNum;
    }

    public int getGroupSuccessNum() {
        return groupSuccessNum;
    }

    public void setGroupSuccessNum(int groupSuccessNum) {
        this.groupSuccessNum = groupSuccessNum;
    }

    public int getShortPersonNum() {
        return shortPersonNum;
    }

    public void setShortPersonNum(int shortPersonNum) {
        this.shortPersonNum = shortPersonNum;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public long getTiming() {
        return timing;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(long timeComplete) {
        this.timeComplete = timeComplete;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public List<String> getServerLabels() {
        return serverLabels;
    }

    public void setServerLabels(List<String> serverLabels) {
        this.serverLabels = serverLabels;
    }

    public List<String> getGroupMainPersonIcons() {
        return groupMainPersonIcons;
    }

    public void setGroupMainPersonIcons(List<String> groupMainPersonIcons) {
        this.groupMainPersonIcons = groupMainPersonIcons;
    }

    public ShareInfoResponseEntity getShareInfoResponse() {
        return shareInfoResponse;
    }

    public void setShareInfoResponse(ShareInfoResponseEntity shareInfoResponse) {
        this.shareInfoResponse = shareInfoResponse;
    }
}
