/*
 * Mutable store profile shown alongside goods: contact phone, commodity, logistics and
 * store-service scores with remarks, name, icon, introduction, background image, description, QR
 * code, store code, share info, and a collection count with the current collection state. Scores,
 * the count and the state are all text. setCollectionNum() with no argument moves the count by one
 * based on the collection state, and toString prints only the display fields.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.io.Serializable;

public class StoreGoodsInfoEntity implements Serializable {

    /**
     * contactPhone 联系电话
     commodityScore 商品评分
     commodityRemark 商品评分备注
     logisticsRemark 物流评分备注
     logisticsScore 物流评分
     storeRemark 商家服务评分备注
     storeScore 商家服务评分
     */
    private String contactPhone;
    private String commodityScore;
    private String commodityRemark;
    private String logisticsRemark;
    private String logisticsScore;
    private String storeRemark;
    private String storeScore;
    private String storeName;
    private String storeIcon;
    private String storeIntroduce;
    private String backgroundImg;
    private String description;
    /**
     * collectionNum holds the count as decimal text and collection holds the state as text,
     * compared against the literal "false" in setCollectionNum().
     */
    private String collectionNum;
    private String collection;
    private String qrCode;
    private String storeCode;
    /**
     * Share data as a nested object, replaceable through its setter.
     */
    private ShareInfoResponseEntity shareInfoResponse;

    public ShareInfoResponseEntity getShareInfoResponse() {
        return shareInfoResponse;
    }

    public void setShareInfoResponse(ShareInfoResponseEntity shareInfoResponse) {
        this.shareInfoResponse = shareInfoResponse;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCommodityScore() {
        return commodityScore;
    }

    public void setCommodityScore(String commodityScore) {
        this.commodityScore = commodityScore;
    }

    public String getCommodityRemark() {
        return commodityRemark;
    }

    public void setCommodityRemark(String commodityRemark) {
        this.commodityRemark = commodityRemark;
    }

    public String getLogisticsRemark() {
        return logisticsRemark;
    }

    public void setLogisticsRemark(String logisticsRemark) {
        this.logisticsRemark = logisticsRemark;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public void setStoreIntroduce(String storeIntroduce) {
        this.storeIntroduce = storeIntroduce;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    /**
     * Moves the count one step from the current collection text: "false" adds one, anything else,
     * including null or "true", subtracts one. The count is parsed with ParseUtil.parseInt and
     * written back as decimal text; for example collection "false" with collectionNum "5" gives
     * "6", while collection "true" with "0" gives "-1" since the result is not clamped at zero. It
     * never changes collection itself, so the count and the state have to be updated separately
     * and in a consistent order.
     */
    public void setCollectionNum() {
        // Calling equals on the literal needs no null check: a null collection simply falls to the
        // subtracting branch.
        if ("false".equals(collection)) {
            this.collectionNum = String.valueOf(ParseUtil.parseInt(collectionNum) + 1);
        } else {
            this.collectionNum = String.valueOf(ParseUtil.parseInt(collectionNum) - 1);
        }
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * Lists only store display fields plus the collection pair; scores, remarks, contact phone, QR
     * code, store code and share info are left out, so log output built from it will not show
     * them.
     */
    @Override
    public String toString() {
        return "StoreGoodsInfoEntity{" +
                "storeName='" + storeName + '\'' +
                ", storeIcon='" + storeIcon + '\'' +
                ", storeIntroduce='" + storeIntroduce + '\'' +
                ", backgroundImg='" + backgroundImg + '\'' +
                ", description='" + description + '\'' +
                ", collectionNum='" + collectionNum + '\'' +
                ", collection='" + collection + '\'' +
                '}';
    }
}
