/*
 * Carries one page of product search results as a plain data object: paging counters, a sum,
 * timeLeft and status at the top, and a list of ListBean rows, each a getter/setter bean for one
 * product. Nothing is computed or checked, and every getter returns exactly what was last set.
 * Unset objects read as null and unset ints as 0. Field names repeat the keys of the sample record
 * in the ListBean comment, so they are the names any by-name mapping has to match.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品搜索列表
 */

public class MerchantSearchListEntity implements Serializable {

    /**
     * Stored as delivered; nothing here checks that totalPage agrees with totalCount and pageSize,
     * for example that 25 items at 10 per page give 3 pages.
     */
    private int totalPage;
    private int totalCount;
    private int pageSize;
    /**
     * Kept as a String rather than a number, so callers parse it themselves.
     */
    private String sum;
    private int timeLeft;
    private int status;
    /**
     * Null until setList runs; getList hands back the stored list itself.
     */
    private List<ListBean> list;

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

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * activityEnd : null
         * singlePurchasePrice : 1.00
         * marketPrice : null
         * commodityImage : /upload/json/images/attach/1_20160921_510610001.jpg
         * commodityProfile : 爱上
         * commodityInventory : 222
         * activityStart : null
         * discount : 9.90
         * commodityInfoStatus : 1
         * commoditySalesVolume : 1000
         * circulation : 0
         * commodityCode : 1_20160921_98878
         * commodityTypeCode :
         * groupPurchasePrice : 9.99
         * groupRequire : 2
         * spreadCommodityTypeCode : 1
         * commodityName : 红富士苹果
         */

        private Object activityEnd;
        /**
         * Prices stay strings like the sample's "1.00", keeping the two decimals exactly as sent
         * instead of passing through floating point.
         */
        private String singlePurchasePrice;
        /**
         * Typed Object because the sample value is null, so a caller must check the runtime type
         * before using it as a price.
         */
        private Object marketPrice;
        private String commodityImage;
        private String commodityProfile;
        private int commodityInventory;
        /**
         * activityStart and activityEnd are Object for the same reason, with null in the sample.
         */
        private Object activityStart;
        /**
         * A decimal string such as "9.90", not a number.
         */
        private String discount;
        /**
         * A String although the sample value is "1", so compare it as text, e.g.
         * "1".equals(getCommodityInfoStatus()).
         */
        private String commodityInfoStatus;
        private int commoditySalesVolume;
        /**
         * circulation, inventory and sales volume are ints, so missing values read as 0.
         */
        private int circulation;
        /**
         * Kept as a string; the sample value mixes digits and underscores.
         */
        private String commodityCode;
        private String commodityTypeCode;
        private String groupPurchasePrice;
        /**
         * An int head count, 2 in the sample, unlike the prices beside it, which are strings.
         */
        private int groupRequire;
        private String spreadCommodityTypeCode;
        private String commodityName;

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

        public Object getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Object marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
        }

        public String getCommodityProfile() {
            return commodityProfile;
        }

        public void setCommodityProfile(String commodityProfile) {
            this.commodityProfile = commodityProfile;
        }

        public int getCommodityInventory() {
            return commodityInventory;
        }

        public void setCommodityInventory(int commodityInventory) {
            this.commodityInventory = commodityInventory;
        }

        public Object getActivityStart() {
            return activityStart;
        }

        public void setActivityStart(Object activityStart) {
            this.activityStart = activityStart;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCommodityInfoStatus() {
            return commodityInfoStatus;
        }

        public void setCommodityInfoStatus(String commodityInfoStatus) {
            this.commodityInfoStatus = commodityInfoStatus;
        }

        public int getCommoditySalesVolume() {
            return commoditySalesVolume;
        }

        public void setCommoditySalesVolume(int commoditySalesVolume) {
            this.commoditySalesVolume = commoditySalesVolume;
        }

        public int getCirculation() {
            return circulation;
        }

        public void setCirculation(int circulation) {
            this.circulation = circulation;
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

        public int getGroupRequire() {
            return groupRequire;
        }

        public void setGroupRequire(int groupRequire) {
            this.groupRequire = groupRequire;
        }

        public String getSpreadCommodityTypeCode() {
            return spreadCommodityTypeCode;
        }

        public void setSpreadCommodityTypeCode(String spreadCommodityTypeCode) {
            this.spreadCommodityTypeCode = spreadCommodityTypeCode;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public Object getActivityEnd() {
            return activityEnd;
        }

        public void setActivityEnd(Object activityEnd) {
            this.activityEnd = activityEnd;
        }
    }
}
