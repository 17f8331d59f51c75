/*
 * Holds the fields of one commodity record, each public and also reachable through a plain getter
 * and setter, with no other logic. Unlike AddCommodityInfoBean, counts such as inventory, sales
 * volume, group requirement and group time span are ints, and several flags are booleans, while
 * prices, discount and the time fields stay strings. Because ints default to 0 and booleans to
 * false, a field that was never set reads the same as one set to 0 or false. Only the string
 * fields can show absence, as null. Field names match the keys in the sample block below, apart
 * from the four time fields.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * No setter copies, trims or validates, so whatever string or number a caller stores is exactly
 * what every later getter returns, and a direct write to the public field has the same effect as
 * the setter.
 */
public class AddCommodityResultBean {

    /**
     * businessCode : string
     * circulation : 0
     * commodityClassInfoId : string
     * commodityClassInfoName : string
     * commodityCode : string
     * commodityDetailed : string
     * commodityImage : string
     * commodityInfoStatus : string
     * commodityInventory : 0
     * commodityName : string
     * commodityNameClass : string
     * commodityProfile : string
     * commoditySalesVolume : 0
     * commodityTypeCode : string
     * createdUserId : string
     * discount : string
     * genLuckUseredRequire : 0
     * genLuckUseredSuccess : 0
     * groupLimitedTime : 0
     * groupNearbyState : true
     * groupPurchasePrice : string
     * groupRequire : 0
     * groupTimeSpan : 0
     * id : 0
     * images : string
     * images2 : string
     * isGenLuckUsered : 0
     * lastUpdateUserId : string
     * marketPrice : string
     * offlineVerificationState : true
     * purchaseQuantityLimit : 0
     * recommend : true
     * refundPeriod : 0
     * refundRate : 0
     * robotState : true
     * sharePictures : string
     * singlePurchasePrice : string
     * singlePurchaseQuantity : 0
     * sort : 0
     * stageGroupState : true
     * supportRefund : true
     * timeGroup : 0
     * winnerCount : 0
     */

    public String activityEnd;
    /**
     * activityEnd and activityStart, like createdTime and lastUpdateTime, are not among the keys
     * in the block above; they are kept as strings, so their format is whatever the filler
     * supplied.
     */
    public String activityStart;
    public String businessCode;
    public int circulation;
    public String commodityClassInfoId;
    public String commodityClassInfoName;
    public String commodityCode;
    public String commodityDetailed;
    public String commodityImage;
    public String commodityInfoStatus;
    /**
     * An int here but a String in AddCommodityInfoBean, so copying between the two needs a
     * conversion each way, and Integer.parseInt would throw a NumberFormatException on non-numeric
     * text such as "abc".
     */
    public int commodityInventory;
    public String commodityName;
    public String commodityNameClass;
    public String commodityProfile;
    public int commoditySalesVolume;
    public String commodityTypeCode;
    public String createdTime;
    public String createdUserId;
    /**
     * discount is a string even though it sits among numeric settings; nothing here converts it.
     */
    public String discount;
    /**
     * These counters and isGenLuckUsered are all ints, so each reads 0 until set.
     */
    public int genLuckUseredRequire;
    public int genLuckUseredSuccess;
    public int groupLimitedTime;
    /**
     * The first of six boolean flags, which all read false until set: groupNearbyState,
     * offlineVerificationState, recommend, robotState, stageGroupState and supportRefund.
     */
    public boolean groupNearbyState;
    /**
     * Prices remain strings, as in the request bean, so a value like "9.90" keeps its trailing
     * zero through a set and get.
     */
    public String groupPurchasePrice;
    public int groupRequire;
    public int groupTimeSpan;
    /**
     * id is an int, so 0 is both the default and a value a caller could set; the field alone
     * cannot show whether an id was ever stored.
     */
    public int id;
    /**
     * images, images2 and sharePictures are single strings, not lists like the image lists of
     * AddCommodityInfoBean, and this class does not split them into items.
     */
    public String images;
    public String images2;
    public int isGenLuckUsered;
    public String lastUpdateTime;
    public String lastUpdateUserId;
    public String marketPrice;
    public boolean offlineVerificationState;
    public int purchaseQuantityLimit;
    public boolean recommend;
    public int refundPeriod;
    /**
     * refundRate and refundPeriod are ints, so they cannot hold fractional values.
     */
    public int refundRate;
    public boolean robotState;
    public String sharePictures;
    public String singlePurchasePrice;
    public int singlePurchaseQuantity;
    /**
     * sort is a plain int; this class applies no ordering based on it.
     */
    public int sort;
    public boolean stageGroupState;
    public boolean supportRefund;
    public int timeGroup;
    public int winnerCount;

    /**
     * Each getter returns its field as stored and each setter overwrites it; none has side effects
     * or touches another field.
     */
    public String getActivityEnd() {
        return activityEnd;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    public String getActivityStart() {
        return activityStart;
    }

    public void setActivityStart(String activityStart) {
        this.activityStart = activityStart;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public int getCirculation() {
        return circulation;
    }

    public void setCirculation(int circulation) {
        this.circulation = circulation;
    }

    public String getCommodityClassInfoId() {
        return commodityClassInfoId;
    }

    public void setCommodityClassInfoId(String commodityClassInfoId) {
        this.commodityClassInfoId = commodityClassInfoId;
    }

    public String getCommodityClassInfoName() {
        return commodityClassInfoName;
    }

    public void setCommodityClassInfoName(String commodityClassInfoName) {
        this.commodityClassInfoName = commodityClassInfoName;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityDetailed() {
        return commodityDetailed;
    }

    public void setCommodityDetailed(String commodityDetailed) {
        this.commodityDetailed = commodityDetailed;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getCommodityInfoStatus() {
        return commodityInfoStatus;
    }

    public void setCommodityInfoStatus(String commodityInfoStatus) {
        this.commodityInfoStatus = commodityInfoStatus;
    }

    public int getCommodityInventory() {
        return commodityInventory;
    }

    public void setCommodityInventory(int commodityInventory) {
        this.commodityInventory = commodityInventory;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityNameClass() {
        return commodityNameClass;
    }

    public void setCommodityNameClass(String commodityNameClass) {
        this.commodityNameClass = commodityNameClass;
    }

    public String getCommodityProfile() {
        return commodityProfile;
    }

    public void setCommodityProfile(String commodityProfile) {
        this.commodityProfile = commodityProfile;
    }

    public int getCommoditySalesVolume() {
        return commoditySalesVolume;
    }

    public void setCommoditySalesVolume(int commoditySalesVolume) {
        this.commoditySalesVolume = commoditySalesVolume;
    }

    public String getCommodityTypeCode() {
        return commodityTypeCode;
    }

    public void setCommodityTypeCode(String commodityTypeCode) {
        this.commodityTypeCode = commodityTypeCode;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getGenLuckUseredRequire() {
        return genLuckUseredRequire;
    }

    public void setGenLuckUseredRequire(int genLuckUseredRequire) {
        this.genLuckUseredRequire = genLuckUseredRequire;
    }

    public int getGenLuckUseredSuccess() {
        return genLuckUseredSuccess;
    }

    public void setGenLuckUseredSuccess(int genLuckUseredSuccess) {
        this.genLuckUseredSuccess = genLuckUseredSuccess;
    }

    public int getGroupLimitedTime() {
        return groupLimitedTime;
    }

    public void setGroupLimitedTime(int groupLimitedTime) {
        this.groupLimitedTime = groupLimitedTime;
    }

    /**
     * Boolean accessors take the is prefix, e.g. isGroupNearbyState, while their setters keep set.
     */
    public boolean isGroupNearbyState() {
        return groupNearbyState;
    }

    public void setGroupNearbyState(boolean groupNearbyState) {
        this.groupNearbyState = groupNearbyState;
    }

    public String getGroupPurchasePrice() {
        return groupPurchasePrice;
    }

    public void setGroupPurchasePrice(String groupPurchasePrice) {
        this.groupPurchasePrice = groupPurchasePrice;
    }

    public int getGroupRequire() {
        return groupRequire;
    }

    public void setGroupRequire(int groupRequire) {
        this.groupRequire = groupRequire;
    }

    public int getGroupTimeSpan() {
        return groupTimeSpan;
    }

    public void setGroupTimeSpan(int groupTimeSpan) {
        this.groupTimeSpan = groupTimeSpan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages2() {
        return images2;
    }

    public void setImages2(String images2) {
        this.images2 = images2;
    }

    /**
     * Because the field is an int whose name starts with is, its getter is getIsGenLuckUsered
     * rather than isGenLuckUsered.
     */
    public int getIsGenLuckUsered() {
        return isGenLuckUsered;
    }

    public void setIsGenLuckUsered(int isGenLuckUsered) {
        this.isGenLuckUsered = isGenLuckUsered;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(String lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public boolean isOfflineVerificationState() {
        return offlineVerificationState;
    }

    public void setOfflineVerificationState(boolean offlineVerificationState) {
        this.offlineVerificationState = offlineVerificationState;
    }

    public int getPurchaseQuantityLimit() {
        return purchaseQuantityLimit;
    }

    public void setPurchaseQuantityLimit(int purchaseQuantityLimit) {
        this.purchaseQuantityLimit = purchaseQuantityLimit;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public int getRefundPeriod() {
        return refundPeriod;
    }

    public void setRefundPeriod(int refundPeriod) {
        this.refundPeriod = refundPeriod;
    }

    public int getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(int refundRate) {
        this.refundRate = refundRate;
    }

    public boolean isRobotState() {
        return robotState;
    }

    public void setRobotState(boolean robotState) {
        this.robotState = robotState;
    }

    public String getSharePictures() {
        return sharePictures;
    }

    public void setSharePictures(String sharePictures) {
        this.sharePictures = sharePictures;
    }

    public String getSinglePurchasePrice() {
        return singlePurchasePrice;
    }

    public void setSinglePurchasePrice(String singlePurchasePrice) {
        this.singlePurchasePrice = singlePurchasePrice;
    }

    public int getSinglePurchaseQuantity() {
        return singlePurchaseQuantity;
    }

    public void setSinglePurchaseQuantity(int singlePurchaseQuantity) {
        this.singlePurchaseQuantity = singlePurchaseQuantity;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isStageGroupState() {
        return stageGroupState;
    }

    public void setStageGroupState(boolean stageGroupState) {
        this.stageGroupState = stageGroupState;
    }

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    public int getTimeGroup() {
        return timeGroup;
    }

    public void setTimeGroup(int timeGroup) {
        this.timeGroup = timeGroup;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }
}
