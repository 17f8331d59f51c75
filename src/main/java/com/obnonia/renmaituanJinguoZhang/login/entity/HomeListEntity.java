/*
 * Holds one page of results with page counters, a sum string, a time-left value and a status. Each
 * result is a ListBean carrying many descriptive, price and state fields. Every member is a plain
 * field whose getter and setter return and store it unchanged, with no checks or derived values.
 * Keeping totalCount, pageSize and the list size consistent is therefore up to whoever fills the
 * object. The outer class and ListBean both implement Serializable, so a filled instance, list
 * included, can pass through Java serialization.
 */
package com.obnonia.renmaituanJinguoZhang.login.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class HomeListEntity implements Serializable {

   /**
    * Counters are ints that default to 0 when never set. Nothing here keeps them consistent:
    * totalCount 45 with pageSize 10 does not make totalPage 5 unless a caller sets it.
    */
   private int totalPage;
   private int totalCount;
   private int pageSize;
   /**
    * Kept as a String, so a caller adding or comparing it must parse it first. It stays null if
    * never set.
    */
   private String sum;
   /**
    * Plain int with no unit or range enforced here. It defaults to 0.
    */
   private int timeLeft;
   private int status;
   /**
    * Null until setList is called, so callers must check before iterating.
    */
   private List<ListBean> list;

   /**
    * Accessors do no validation: setTotalPage(-1), for example, is kept as -1 and returned as -1.
    */
   public int getTotalPage() {
      return totalPage;
   }

   public void setTotalPage(int totalPage) {
      this.totalPage = totalPage;
   }

   public int getTotalCount() {
      return totalCount;
   }

   public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
   }

   public int getPageSize() {
      return pageSize;
   }

   public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   public String getSum() {
      return sum;
   }

   public void setSum(String sum) {
      this.sum = sum;
   }

   public int getTimeLeft() {
      return timeLeft;
   }

   public void setTimeLeft(int timeLeft) {
      this.timeLeft = timeLeft;
   }

   public int getStatus() {
      return status;
   }

   /**
    * Any int is accepted. No set of allowed status values is checked here.
    */
   public void setStatus(int status) {
      this.status = status;
   }

   /**
    * Returns the stored list itself, not a copy, so changes made through it alter this object's
    * contents.
    */
   public List<ListBean> getList() {
      return list;
   }

   /**
    * Stores the given reference as is. Later changes the caller makes to that list show through
    * getList, and passing null makes getList return null again.
    */
   public void setList(List<ListBean> list) {
      this.list = list;
   }

    /**
     * Static nested, so instances exist and serialize without an outer instance. It must stay
     * Serializable because list elements are serialized with the outer object. A non-serializable
     * element would make that throw NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * An int defaulting to 0, so an unset id cannot be told apart from an id of 0.
         */
        private int id;
        /**
         * Codes and text fields are Strings that stay null when never set, so callers must check
         * before using them.
         */
        private String businessCode;
        private String commodityName;
        private String commodityCode;
        private String commodityTypeCode;
        private String commodityProfile;
        private String commodityImage;
        private String sharePictures;
        private String commodityDetailed;
        private String commodityNameClass;
        /**
         * Counts and limits are ints. Unset values read as 0, and nothing here checks them against
         * each other, such as a quantity limit against inventory.
         */
        private int commodityInventory;
        private int commoditySalesVolume;
        private int singlePurchaseQuantity;
        private int purchaseQuantityLimit;
        /**
         * Prices are Strings, so sums or comparisons need parsing first. Comparing them as text
         * orders "9.9" after "10.0", because '9' sorts after '1'.
         */
        private String groupPurchasePrice;
        private String singlePurchasePrice;
        private String marketPrice;
        /**
         * These states are held as Strings rather than booleans, so callers compare text values.
         * Null means never set.
         */
        private String stageGroupState;
        private String groupLimitedTime;
        private String groupNearbyState;
        private String robotState;
        private String supportRefund;
        private String refundPeriod;
        private String refundRate;
        private String offlineVerificationState;
        /**
         * Times are Strings with no format enforced here, so any date arithmetic needs parsing by
         * the caller.
         */
        private String createdTime;
        private String createdUserId;
        private String lastUpdateTime;
        private String lastUpdateUserId;
        private String commodityInfoStatus;
        /**
         * A plain int. This class does not order anything by it.
         */
        private int sort;
        /**
         * A primitive boolean, so an unset value reads as false rather than null.
         */
        private boolean recommend;
        private String commodityClassInfoId;
        private String commodityClassInfoName;
        /**
         * A String like the prices, so any calculation with it needs parsing first.
         */
        private String discount;
        /**
         * An int defaulting to 0 when never set.
         */
        private int groupRequire;
        private String timeGroup;
        /**
         * An int, while timeGroup above is a String. No link between the two is kept here.
         */
        private int groupTimeSpan;
        /**
         * Both bounds are Strings. Nothing here checks that the start comes before the end.
         */
        private String activityStart;
        private String activityEnd;
        private int circulation;
        /**
         * Each is held as one String, stored and returned as given.
         */
        private String images;
        private String images2;

        /**
         * Every accessor of ListBean returns or stores its field directly, with no conversion,
         * trimming or validation.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getCommodityTypeCode() {
            return commodityTypeCode;
        }

        public void setCommodityTypeCode(String commodityTypeCode) {
            this.commodityTypeCode = commodityTypeCode;
        }

        public String getCommodityProfile() {
            return commodityProfile;
        }

        public void setCommodityProfile(String commodityProfile) {
            this.commodityProfile = commodityProfile;
        }

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
        }

        public String getSharePictures() {
            return sharePictures;
        }

        public void setSharePictures(String sharePictures) {
            this.sharePictures = sharePictures;
        }

        public String getCommodityDetailed() {
            return commodityDetailed;
        }

        public void setCommodityDetailed(String commodityDetailed) {
            this.commodityDetailed = commodityDetailed;
        }

        public String getCommodityNameClass() {
            return commodityNameClass;
        }

        public void setCommodityNameClass(String commodityNameClass) {
            this.commodityNameClass = commodityNameClass;
        }

        /**
         * Returns 0 both for a stored 0 and for a value never set.
         */
        public int getCommodityInventory() {
            return commodityInventory;
        }

        public void setCommodityInventory(int commodityInventory) {
            this.commodityInventory = commodityInventory;
        }

        public int getCommoditySalesVolume() {
            return commoditySalesVolume;
        }

        public void setCommoditySalesVolume(int commoditySalesVolume) {
            this.commoditySalesVolume = commoditySalesVolume;
        }

        public int getSinglePurchaseQuantity() {
            return singlePurchaseQuantity;
        }

        public void setSinglePurchaseQuantity(int singlePurchaseQuantity) {
            this.singlePurchaseQuantity = singlePurchaseQuantity;
        }

        public int getPurchaseQuantityLimit() {
            return purchaseQuantityLimit;
        }

        public void setPurchaseQuantityLimit(int purchaseQuantityLimit) {
            this.purchaseQuantityLimit = purchaseQuantityLimit;
        }

        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        public String getSinglePurchasePrice() {
            return singlePurchasePrice;
        }

        public void setSinglePurchasePrice(String singlePurchasePrice) {
            this.singlePurchasePrice = singlePurchasePrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getStageGroupState() {
            return stageGroupState;
        }

        public void setStageGroupState(String stageGroupState) {
            this.stageGroupState = stageGroupState;
        }

        public String getGroupLimitedTime() {
            return groupLimitedTime;
        }

        public void setGroupLimitedTime(String groupLimitedTime) {
            this.groupLimitedTime = groupLimitedTime;
        }

        public String getGroupNearbyState() {
            return groupNearbyState;
        }

        public void setGroupNearbyState(String groupNearbyState) {
            this.groupNearbyState = groupNearbyState;
        }

        public String getRobotState() {
            return robotState;
        }

        public void setRobotState(String robotState) {
            this.robotState = robotState;
        }

        public String getSupportRefund() {
            return supportRefund;
        }

        public void setSupportRefund(String supportRefund) {
            this.supportRefund = supportRefund;
        }

        public String getRefundPeriod() {
            return refundPeriod;
        }

        public void setRefundPeriod(String refundPeriod) {
            this.refundPeriod = refundPeriod;
        }

        public String getRefundRate() {
            return refundRate;
        }

        public void setRefundRate(String refundRate) {
            this.refundRate = refundRate;
        }

        public String getOfflineVerificationState() {
            return offlineVerificationState;
        }

        public void setOfflineVerificationState(String offlineVerificationState) {
            this.offlineVerificationState = offlineVerificationState;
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

        public String getCommodityInfoStatus() {
            return commodityInfoStatus;
        }

        public void setCommodityInfoStatus(String commodityInfoStatus) {
            this.commodityInfoStatus = commodityInfoStatus;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Named with the is prefix, as for a boolean bean property, so bean-style tools see a
         * property called recommend.
         */
        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getGroupRequire() {
            return groupRequire;
        }

        public void setGroupRequire(int groupRequire) {
            this.groupRequire = groupRequire;
        }

        public String getTimeGroup() {
            return timeGroup;
        }

        public void setTimeGroup(String timeGroup) {
            this.timeGroup = timeGroup;
        }

        public int getGroupTimeSpan() {
            return groupTimeSpan;
        }

        public void setGroupTimeSpan(int groupTimeSpan) {
            this.groupTimeSpan = groupTimeSpan;
        }

        public String getActivityStart() {
            return activityStart;
        }

        public void setActivityStart(String activityStart) {
            this.activityStart = activityStart;
        }

        public String getActivityEnd() {
            return activityEnd;
        }

        public void setActivityEnd(String activityEnd) {
            this.activityEnd = activityEnd;
        }

        public int getCirculation() {
            return circulation;
        }

        public void setCirculation(int circulation) {
            this.circulation = circulation;
        }

        /**
         * Returns the String exactly as stored, or null if never set.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages2() {
            return images2;
        }

        /**
         * The last field pair. A new field needs its own getter and setter here, and it also
         * changes the serialized form of the class.
         */
        public void setImages2(String images2) {
            this.images2 = images2;
        }
    }
}
