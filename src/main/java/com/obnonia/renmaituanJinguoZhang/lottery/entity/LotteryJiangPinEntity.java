/*
 * Holds one list result. result carries totalPages and the content list, and each ContentBean row
 * has six string fields read and written through plain accessors. ContentBean is also the parent
 * of LotteryJiangPinDetailEntity.ResultBean, so adding or renaming a field here changes that
 * detail type as well.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.util.List;

public class LotteryJiangPinEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int totalPages;
        /**
         * Null until setContent is called, so callers need a check before they iterate.
         */
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Static nested, so rows can exist without an outer instance and other types can extend it
         * directly.
         */
        public static class ContentBean {

            private String businessName;
            private String commodityImage;
            private String commodityName;
            /**
             * buyNumber and exchangePrizerequiredPoints are strings, so any arithmetic on them
             * needs parsing first.
             */
            private String buyNumber;
            private String exchangePrizerequiredPoints;
            private String prizeSerialNumber;

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getBuyNumber() {
                return buyNumber;
            }

            public void setBuyNumber(String buyNumber) {
                this.buyNumber = buyNumber;
            }

            public String getExchangePrizerequiredPoints() {
                return exchangePrizerequiredPoints;
            }

            public void setExchangePrizerequiredPoints(String exchangePrizerequiredPoints) {
                this.exchangePrizerequiredPoints = exchangePrizerequiredPoints;
            }

            public String getPrizeSerialNumber() {
                return prizeSerialNumber;
            }

            public void setPrizeSerialNumber(String prizeSerialNumber) {
                this.prizeSerialNumber = prizeSerialNumber;
            }
        }
    }
}
