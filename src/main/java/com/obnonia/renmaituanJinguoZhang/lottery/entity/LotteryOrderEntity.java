/*
 * Holds one list of order summaries. result carries totalPages and a content list of ContentBean
 * rows. Each row keeps strings for time, logo, amount, state, type name, lottery number and order
 * number, with bettingPeriod as the only int. Several names match fields of
 * LotteryOrderDetailEntity.TradeOrderBean, but the two classes are unrelated types, so a summary
 * cannot be passed where a detail is expected.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.util.List;

public class LotteryOrderEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Reads 0 until set, and content is null until set.
         */
        private int totalPages;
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
         * Static nested, so rows can be created without an outer instance.
         */
        public static class ContentBean {

            private String createdTime;
            private String typeLogo;
            /**
             * amount is a string here, so formatting or summing it needs parsing first.
             */
            private String amount;
            private String bettingState;
            private String typeName;
            private String lotteryNo;
            /**
             * The only numeric field in a row, defaulting to 0 when never set.
             */
            private int bettingPeriod;
            private String orderNo;

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getTypeLogo() {
                return typeLogo;
            }

            public void setTypeLogo(String typeLogo) {
                this.typeLogo = typeLogo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBettingState() {
                return bettingState;
            }

            public void setBettingState(String bettingState) {
                this.bettingState = bettingState;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getLotteryNo() {
                return lotteryNo;
            }

            public void setLotteryNo(String lotteryNo) {
                this.lotteryNo = lotteryNo;
            }

            public int getBettingPeriod() {
                return bettingPeriod;
            }

            public void setBettingPeriod(int bettingPeriod) {
                this.bettingPeriod = bettingPeriod;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
