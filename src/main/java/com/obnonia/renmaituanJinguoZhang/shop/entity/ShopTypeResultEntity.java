/*
 * Models one page of a commodity listing reply: paging counters, a label, a remaining-time value,
 * a status and the list of items on the page. Each item is a ListBean that holds prices, stock and
 * sales figures, timing text and codes for one commodity. Both classes are plain holders whose
 * getters return exactly what was set, with no parsing, so callers must convert the text fields
 * themselves.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 把消息返回的数据翻译成entity类的文件
 */

public class ShopTypeResultEntity implements Serializable{


    /**
     * totalPage : 1
     * totalCount : 1
     * pageSize : 10
     * sum : 活动列表
     * timeLeft : 0
     * status : 0
     * list : [{"status":0,"circulation":3,"activityEnd":"2018-08-31 00:00:00","groupPurchasePrice":"0.01","singlePurchasePrice":"0.01","marketPrice":"0.01","commodityImage":"serlvjiphone","commodityProfile":"当心，看好了。。。。。多行","discount":"1折","commodityInfoStatus":"2","commoditySalesVolume":1,"commodityCode":"10014","commodityName":"apple 8P","commodityTypeCode":"","groupRequire":2,"spreadCommodityTypeCode":"420"}]
     */

    private int totalPage;
    /**
     * The int counters default to 0 when they are never set, which reads the same as a real zero.
     */
    private int totalCount;
    private int pageSize;
    private String sum;
    private int timeLeft;
    private int status;
    /**
     * The list stays null until setList is called, so callers can't assume they will get an empty
     * list when nothing was set.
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

    /**
     * Static nested, so an item can be created on its own without an outer instance.
     */
    public static class ListBean {
        /**
         * status : 0
         * circulation : 3
         * activityEnd : 2018-08-31 00:00:00
         * activityStart : 2018-08-17
         * groupPurchasePrice : 0.01
         * singlePurchasePrice : 0.01
         * marketPrice : 0.01
         * commodityImage : serlvjiphone
         * commodityProfile : 当心，看好了。。。。。多行
         * discount : 1折
         * commodityInfoStatus : 2
         * commoditySalesVolume : 1
         * commodityCode : 10014
         * selledPercent : 已售100%/库存100%
         * commodityName : apple 8P
         * commodityTypeCode :
         * groupRequire : 2
         * spreadCommodityTypeCode : 420
         * sellStatus : 1
         * commodityInventory : 1
         */

        private int status;
        /**
         * The stock and sales counts are ints (circulation 3, sales volume 1 and inventory 1 in
         * the sample), so unlike the price fields they need no parsing.
         */
        private int circulation;
        /**
         * The two activity times are plain text in different shapes in the sample, a full
         * date-time for the end and a date only for the start, so a parser must accept both.
         */
        private String activityEnd;
        private String activityStart;
        /**
         * All three prices are Strings such as "0.01", which keeps the decimal text exact; use
         * BigDecimal rather than double if they are compared or summed.
         */
        private String groupPurchasePrice;
        private String singlePurchasePrice;
        private String marketPrice;
        private String commodityImage;
        private String commodityProfile;
        /**
         * The discount arrives as ready-made display text, not a ratio, so it can't be used in
         * price calculations.
         */
        private String discount;
        /**
         * This status is a String, while status and sellStatus are ints, so comparisons against it
         * must use equals on text.
         */
        private String commodityInfoStatus;
        private int commoditySalesVolume;
        private String commodityCode;
        /**
         * Preformatted text that combines the sold and stock shares; it is shown as given rather
         * than computed from the count fields.
         */
        private String selledPercent;
        private String commodityName;
        /**
         * May be an empty string, as in the sample, so code needs an emptiness check as well as a
         * null check.
         */
        private String commodityTypeCode;
        /**
         * Defaults to 0 when never set, like every int field here.
         */
        private int groupRequire;
        private String spreadCommodityTypeCode;
        private int sellStatus;
        private int commodityInventory;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCommodityInventory() {
            return commodityInventory;
        }

        public void setCommodityInventory(int commodityInventory) {
            this.commodityInventory = commodityInventory;
        }

        public String getActivityStart() {
            return activityStart;
        }

        public void setActivityStart(String activityStart) {
            this.activityStart = activityStart;
        }

        public String getSelledPercent() {
            return selledPercent;
        }

        public void setSelledPercent(String selledPercent) {
            this.selledPercent = selledPercent;
        }

        public int getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
        }

        public int getCirculation() {
            return circulation;
        }

        public void setCirculation(int circulation) {
            this.circulation = circulation;
        }

        public String getActivityEnd() {
            return activityEnd;
        }

        public void setActivityEnd(String activityEnd) {
            this.activityEnd = activityEnd;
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

        /**
         * Returns the name as stored, which is null if it was never set.
         */
        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }
    }
}
