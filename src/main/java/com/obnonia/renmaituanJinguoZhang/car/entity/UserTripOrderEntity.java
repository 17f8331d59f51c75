package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class UserTripOrderEntity {

    private boolean success;
    private int totalPage;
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

    public static class TradeOrdersBean {

        private String code;
        private String endLng;
        private String endLat;
        private String startLng;
        private String startLat;
        private String endAddress;
        private String startAddress;
        private String ytId;
        private String driverHead;
        private String carPlateNumber;
        private String driverName;
        private String vehicleType;
        private String carBrand;
        private String userId;
        private String driverUserId;
        private String carColor;
        private String evaluateGrade;
        private long systemNowTime;
        private long startTime;
        private long orderTime;
        private String orderStatus;
        private String payStatus;
        private String amount;
        private boolean initiatePayment;
        private boolean bespeak;
        private String paymentType;
        private String integralState;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEndLng() {
            return endLng;
        }

        public void setEndLng(String endLng) {
            this.endLng = endLng;
        }

        public String getEndLat() {
            return endLat;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public String getStartLng() {
            return startLng;
        }

        public void setStartLng(String startLng) {
            this.startLng = startLng;
        }

        public String getStartLat() {
            return startLat;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getYtId() {
            return ytId;
        }

        public void setYtId(String ytId) {
            this.ytId = ytId;
        }

        public String getDriverHead() {
            return driverHead;
        }

        public void setDriverHead(String driverHead) {
            this.driverHead = driverHead;
        }

        public String getCarPlateNumber() {
            return carPlateNumber;
        }

        public void setCarPlateNumber(String carPlateNumber) {
            this.carPlateNumber = carPlateNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDriverUserId() {
            return driverUserId;
        }

        public void setDriverUserId(String driverUserId) {
            this.driverUserId = driverUserId;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getEvaluateGrade() {
            return evaluateGrade;
        }

        public void setEvaluateGrade(String evaluateGrade) {
            this.evaluateGrade = evaluateGrade;
        }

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

        public boolean isInitiatePayment() {
            return initiatePayment;
        }

        public void setInitiatePayment(boolean initiatePayment) {
            this.initiatePayment = initiatePayment;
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
