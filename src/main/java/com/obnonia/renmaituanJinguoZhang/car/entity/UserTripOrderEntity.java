/*
 * Holds one page of trips as a reply gives it: a success flag, the total page count and the trips
 * of this page. Each trip is a TradeOrdersBean that extends CarUserStatusEntity.TradeOrderBean
 * with times, states and payment, so the inherited members and these travel in one object. Nothing
 * here is parsed or checked.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class UserTripOrderEntity {

    /**
     * False unless the reply sets it true.
     */
    private boolean success;
    /**
     * Pages in the whole list, not trips on this page; 0 when unset.
     */
    private int totalPage;
    /**
     * Trips of this page only; null until set.
     */
    private List<TradeOrdersBean> tradeOrders;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<TradeOrdersBean> getTradeOrders() {
        return tradeOrders;
    }

    public void setTradeOrders(List<TradeOrdersBean> tradeOrders) {
        this.tradeOrders = tradeOrders;
    }

    /**
     * A trip of the list: the trade order of CarUserStatusEntity plus its times, states and
     * payment.
     */
    public static class TradeOrdersBean extends CarUserStatusEntity.TradeOrderBean {

        /**
         * Sits beside the order times, so they can be compared with a clock value from the same
         * reply instead of the device clock.
         */
        private long systemNowTime;
        private long startTime;
        private long orderTime;
        /**
         * States kept as text with no values enforced; compare them as strings.
         */
        private String orderStatus;
        private String payStatus;
        /**
         * A String, so the amount keeps the exact text received.
         */
        private String amount;
        private boolean bespeak;
        /**
         * Stored as received; nothing here relates paymentType to payStatus or integralState.
         */
        private String paymentType;
        private String integralState;

        public long getSystemNowTime() {
            return systemNowTime;
        }

        public void setSystemNowTime(long systemNowTime) {
            this.systemNowTime = systemNowTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isBespeak() {
            return bespeak;
        }

        public void setBespeak(boolean bespeak) {
            this.bespeak = bespeak;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getIntegralState() {
            return integralState;
        }

        public void setIntegralState(String integralState) {
            this.integralState = integralState;
        }
    }
}
