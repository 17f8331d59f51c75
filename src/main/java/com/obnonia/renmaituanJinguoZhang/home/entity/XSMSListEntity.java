/*
 * Holds one page of a product listing as a serializable object: status and paging counters at the
 * top, then a list of ListBean rows, each a flat getter/setter bean for one product. The top level
 * has the same fields as MerchantSearchListEntity. Its rows carry more: a business code, class
 * info, purchase limits, timing ints, a recommend flag, a sold percentage and two status ints.
 * Fields and accessors are interleaved, with list declared after its getter and sellStatus after
 * most ListBean methods. Java fields are visible throughout the class, so this order changes
 * nothing.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

public class XSMSListEntity implements Serializable {

    /**
     * Page-level status, separate from the per-row status in ListBean.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    private int pageSize;
    /**
     * A String, not a number; callers parse it.
     */
    private String sum;
    private int timeLeft;
    private int totalCount;
    /**
     * Stored as delivered; nothing here derives totalPage from totalCount and pageSize.
     */
    private int totalPage;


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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared after its accessors; null until setList runs.
     */
    private List<ListBean> list;
    public static class ListBean {
        /**
         * activityEnd : xingkong
         * activityStart : xingkong
         * businessCode : Merchandisetask20170818162105555154
         * commodityClassInfoId : 324
         * commodityClassInfoName : string 爱上票务
         * commodityCode : 1_20170818_701091
         * commodityImage : /z/u/images/a5876510_6hn.jpg
         * commodityInventory : 324
         * commodityName : 了不起的长生道士 主角高能破亿1.85亿乱世妖道(上中下)完结小说MOBI+EPUB
         * commodityNameClass : 图书
         * commoditySalesVolume : 32
         * commodityTypeCode : 普通
         * discount : 78.00
         * groupLimitedTime : 3600
         * groupPurchasePrice : 888.00
         * groupRequire : 1
         * groupTimeSpan : 60
         * id : 1
         * purchaseQuantityLimit : 2
         * recommend : true
         * selledPercent : 32%
         * singlePurchaseQuantity : 1
         * timeGroup : 24
         */

        private String activityEnd;
        /**
         * Unlike MerchantSearchListEntity, the activity times are Strings, and the sample value is
         * not a date, so no date format can be assumed.
         */
        private String activityStart;
        /**
         * The sample shows a word prefix followed by digits, kept whole as one string.
         */
        private String businessCode;
        /**
         * A String although the sample value 324 is numeric.
         */
        private String commodityClassInfoId;
        private String commodityClassInfoName;
        private String commodityCode;
        private String commodityImage;
        /**
         * Inventory and sales volume are ints, 324 and 32 in the sample.
         */
        private int commodityInventory;
        private String commodityName;
        private String commodityNameClass;
        private int commoditySalesVolume;
        private String commodityTypeCode;
        private String discount;
        /**
         * groupLimitedTime, groupTimeSpan and timeGroup are separate ints (3600, 60 and 24 in the
         * sample); this class gives them no unit and never converts between them.
         */
        private int groupLimitedTime;
        private String groupPurchasePrice;
        private int groupRequire;
        private int groupTimeSpan;
        private int id;
        /**
         * purchaseQuantityLimit and singlePurchaseQuantity are 2 and 1 in the sample; nothing here
         * checks one against the other.
         */
        private int purchaseQuantityLimit;
        /**
         * Read through isRecommend().
         */
        private boolean recommend;
        /**
         * Holds a percent sign, e.g. "32%", so turning it into a number means dropping the "%"
         * first. It is stored as sent, not derived from sales and inventory: 32 of 324 would be
         * about 9.9%.
         */
        private String selledPercent;
        /**
         * Declared though absent from the sample, so it reads null when the data omits it.
         */
        private String singlePurchasePrice;
        private int singlePurchaseQuantity;
        /**
         * Row-level status, held apart from the outer status and from sellStatus.
         */
        private int status;
        private int timeGroup;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getGroupLimitedTime() {
            return groupLimitedTime;
        }

        public void setGroupLimitedTime(int groupLimitedTime) {
            this.groupLimitedTime = groupLimitedTime;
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

        public String getSelledPercent() {
            return selledPercent;
        }

        public void setSelledPercent(String selledPercent) {
            this.selledPercent = selledPercent;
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
        /**
         * Absent from the sample; as an int it reads 0 whenever the data omits it.
         */
        private int sellStatus;

        public int getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
        }

        public int getTimeGroup() {
            return timeGroup;
        }

        public void setTimeGroup(int timeGroup) {
            this.timeGroup = timeGroup;
        }


    }
}
