/*
 * Bundles an order's comments for submission: the order and store they concern, the commenting
 * user's id, nickname and avatar, two service ratings, and the per-commodity comments. The caller
 * fills every field before sending. The bean itself neither validates the ratings nor requires at
 * least one comment.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The comments of one order as submitted: who comments, the store's service and logistics stars
 * and one CommentRequestEntity for each commodity.
 */
public class SbumitCommentEntity implements Serializable {
    /**
     * orderCode, orderType and storeCode together say what is being commented on. All three are
     * text and stay null until set.
     */
    private String orderCode;
    private String orderType;
    private String storeCode;
    private String userId;
    private String userNickName;
    private String userHeadPortrait;
    /**
     * The ratings are floats, so a value such as 3.5 fits. An unset rating reads 0.0, which cannot
     * be told apart from a real zero.
     */
    private float merchantServices;
    private float logisticsServices;
    /**
     * Holds one entry per commodity of the order, kept as the given list.
     */
    private List<CommentRequestEntity> commentInfos;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public void setUserHeadPortrait(String userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }

    public float getMerchantServices() {
        return merchantServices;
    }

    public void setMerchantServices(float merchantServices) {
        this.merchantServices = merchantServices;
    }

    public float getLogisticsServices() {
        return logisticsServices;
    }

    public void setLogisticsServices(float logisticsServices) {
        this.logisticsServices = logisticsServices;
    }

    public List<CommentRequestEntity> getCommentInfos() {
        return commentInfos;
    }

    public void setCommentInfos(List<CommentRequestEntity> commentInfos) {
        this.commentInfos = commentInfos;
    }
}
