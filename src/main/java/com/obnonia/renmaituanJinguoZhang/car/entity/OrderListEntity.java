/*
 * Holds one page of a paged order list as a reply delivers it: the total page count plus the
 * orders of that page. Each order is a flat TradeOrdersBean of strings, flags and numbers with
 * plain getters and setters, so nothing is parsed, checked or derived here. Only the bean
 * implements Serializable, so one order can be put in an Intent extra while the page holder
 * cannot.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity {

    /**
     * Count of pages in the whole list, not of orders on this page; stays 0 when never set.
     */
    private int totalPage;
    /**
     * Orders of this page only; null until set, so check it before iterating.
     */
    private List<TradeOrdersBean> tradeOrders;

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
     * One order of the page; its fields are all Strings and primitives, so default serialization
     * covers every one of them.
     */
    public static class TradeOrdersBean implements Serializable {

        /**
         * Status kept as received text; no set of values is enforced, so compare it as a string.
         */
        private String orderStatus;
        private String passengerHead;
        private String userMobile;
        private String startAddress;
        private String endAddress;
        private String cancelPeople;
        private String payStatus;
        /**
         * Plain flag, false unless set; read through isInitiatePayment.
         */
        private boolean initiatePayment;
        private String code;
        /**
         * A String, so digits and decimals stay exactly as received; parse it before doing
         * arithmetic.
         */
        private String amount;
        private String userId;
        /**
         * An int that stays 0 when the reply has no value for it.
         */
        private int passengerEvaluate;
        private String vehicleType;
        /**
         * Raw long with no unit or conversion applied here; 0 when unset.
         */
        private long startTime;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPassengerHead() {
            return passengerHead;
        }

        public void setPassengerHead(String passengerHead) {
            this.passengerHead = passengerHead;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getCancelPeople() {
            return cancelPeople;
        }

        public void setCancelPeople(String cancelPeople) {
            this.cancelPeople = cancelPeople;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public boolean isInitiatePayment() {
            return initiatePayment;
        }

        public void setInitiatePayment(boolean initiatePayment) {
            this.initiatePayment = initiatePayment;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getPassengerEvaluate() {
            return passengerEvaluate;
        }

        public void setPassengerEvaluate(int passengerEvaluate) {
            this.passengerEvaluate = passengerEvaluate;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
