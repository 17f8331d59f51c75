/*
 * Wraps a driver's view of one order: a success flag, a TradeOrderEntity with trip, payment and
 * refund details, and a list of EvaluationLablesEntity labels. Both nested types are inner,
 * non-static classes, so each instance belongs to an enclosing DriverOrderDetailsEntity and
 * outside code must create one as outer.new TradeOrderEntity(). Nearly every trade order value,
 * including amounts, coordinates and times, is stored as a String, leaving parsing to whoever
 * reads it. Only EvaluationLablesEntity has a field with an explicit initial value.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

/**司机获取订单详情*/
public class DriverOrderDetailsEntity {

    /**
     * getTradeOrder returns null until setTradeOrder is called, and every order field sits behind
     * it.
     */
    private TradeOrderEntity tradeOrder;
    /**
     * Defaults to false when never set, so a missing flag reads as failure.
     */
    private boolean success;
    /**
     * Nothing replaces null with an empty list, so a list that was never set and an empty list
     * stay distinct states.
     */
    private List<EvaluationLablesEntity> evaluationLables;

    public void setTradeOrder(TradeOrderEntity tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setEvaluationLables(List<EvaluationLablesEntity> evaluationLables) {
        this.evaluationLables = evaluationLables;
    }

    public TradeOrderEntity getTradeOrder() {
        return tradeOrder;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<EvaluationLablesEntity> getEvaluationLables() {
        return evaluationLables;
    }

    /**
     * Inner class: each instance keeps a hidden reference to the DriverOrderDetailsEntity it was
     * created from and cannot be constructed without one.
     */
    public  class TradeOrderEntity {

        private String refundPeriod;
        private String code;
        private String refundedDescription;
        private String distance;
        /**
         * This code and the order's other code fields (code, bespeakCode, chargeId) are opaque
         * Strings that are only stored and returned.
         */
        private String distributeOrderCode;
        private String description;
        /**
         * Status fields such as orderStatus, payStatus and refundeStatus are free Strings. Nothing
         * here limits them to a fixed set, so comparisons must match the exact text.
         */
        private String orderStatus;
        private String lowSpeedTime;
        private String paymentType;
        private String cancelPrice;
        /**
         * Coordinates are Strings split into four separate fields: startLat, startLng, endLat and
         * endLng. A point needs both its lat and lng parsed before it can be used as a number.
         */
        private String endLat;
        private String timePaid;
        /**
         * Times (orderTime, startTime, endTime, timePaid, timeSucceed, createdTime,
         * lastUpdateTime) and the durations timeSpan and lowSpeedTime are unparsed Strings.
         * Comparing them as text orders them correctly only if they share one fixed-width format.
         */
        private String orderTime;
        /**
         * One of only four non-String fields here, along with id, paymentDiever and enableState.
         * The ints read 0 and the booleans false when never set.
         */
        private int customerCeward;
        private String createdTime;
        private String vehicleClass;
        /**
         * Shares its name and String type with the bespeakCode in DriverRCloudEntity, so values
         * from the two classes can be compared with equals.
         */
        private String bespeakCode;
        private String startTime;
        private String timeSpan;
        private String refunded;
        private int id;
        private String endLng;
        private String driverUserId;
        private String timeSucceed;
        private boolean paymentDiever;
        private String vehicleType;
        private String payMessage;
        private String startLng;
        private String refundedSuccess;
        private String startLat;
        /**
         * Money values (amount, cancelPrice, driverReceivable, moneyReturnValue, paid) are text.
         * "12.50" must go through Double.parseDouble or new BigDecimal before any arithmetic, and
         * both throw on null or blank input.
         */
        private String amount;
        private boolean enableState;
        private String createdUserId;
        private String startAddress;
        private String lastUpdateUserId;
        private String driverReceivable;
        private String mapType;
        private String userId;
        private String chargeId;
        private String cancelPeople;
        private String paid;
        private String endTime;
        private String refundeStatus;
        private String payStatus;
        private String endAddress;
        private String moneyReturnValue;
        private String lastUpdateTime;

        /**
         * Setters come first, then getters. Each copies its value in or out unchanged, with no
         * trimming, parsing or null check, so an absent field stays null.
         */
        public void setRefundPeriod(String refundPeriod) {
            this.refundPeriod = refundPeriod;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setRefundedDescription(String refundedDescription) {
            this.refundedDescription = refundedDescription;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistributeOrderCode(String distributeOrderCode) {
            this.distributeOrderCode = distributeOrderCode;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setLowSpeedTime(String lowSpeedTime) {
            this.lowSpeedTime = lowSpeedTime;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setCancelPrice(String cancelPrice) {
            this.cancelPrice = cancelPrice;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public void setTimePaid(String timePaid) {
            this.timePaid = timePaid;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setCustomerCeward(int customerCeward) {
            this.customerCeward = customerCeward;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setVehicleClass(String vehicleClass) {
            this.vehicleClass = vehicleClass;
        }

        public void setBespeakCode(String bespeakCode) {
            this.bespeakCode = bespeakCode;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTimeSpan(String timeSpan) {
            this.timeSpan = timeSpan;
        }

        public void setRefunded(String refunded) {
            this.refunded = refunded;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setEndLng(String endLng) {
            this.endLng = endLng;
        }

        public void setDriverUserId(String driverUserId) {
            this.driverUserId = driverUserId;
        }

        public void setTimeSucceed(String timeSucceed) {
            this.timeSucceed = timeSucceed;
        }

        public void setPaymentDiever(boolean paymentDiever) {
            this.paymentDiever = paymentDiever;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setPayMessage(String payMessage) {
            this.payMessage = payMessage;
        }

        public void setStartLng(String startLng) {
            this.startLng = startLng;
        }

        public void setRefundedSuccess(String refundedSuccess) {
            this.refundedSuccess = refundedSuccess;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEnableState(boolean enableState) {
            this.enableState = enableState;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public void setDriverReceivable(String driverReceivable) {
            this.driverReceivable = driverReceivable;
        }

        public void setMapType(String mapType) {
            this.mapType = mapType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public void setCancelPeople(String cancelPeople) {
            this.cancelPeople = cancelPeople;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setRefundeStatus(String refundeStatus) {
            this.refundeStatus = refundeStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setMoneyReturnValue(String moneyReturnValue) {
            this.moneyReturnValue = moneyReturnValue;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getRefundPeriod() {
            return refundPeriod;
        }

        public String getCode() {
            return code;
        }

        public String getRefundedDescription() {
            return refundedDescription;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistributeOrderCode() {
            return distributeOrderCode;
        }

        public String getDescription() {
            return description;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getLowSpeedTime() {
            return lowSpeedTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getCancelPrice() {
            return cancelPrice;
        }

        public String getEndLat() {
            return endLat;
        }

        public String getTimePaid() {
            return timePaid;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getCustomerCeward() {
            return customerCeward;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getVehicleClass() {
            return vehicleClass;
        }

        public String getBespeakCode() {
            return bespeakCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTimeSpan() {
            return timeSpan;
        }

        public String getRefunded() {
            return refunded;
        }

        public int getId() {
            return id;
        }

        public String getEndLng() {
            return endLng;
        }

        public String getDriverUserId() {
            return driverUserId;
        }

        public String getTimeSucceed() {
            return timeSucceed;
        }

        public boolean isPaymentDiever() {
            return paymentDiever;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getPayMessage() {
            return payMessage;
        }

        public String getStartLng() {
            return startLng;
        }

        public String getRefundedSuccess() {
            return refundedSuccess;
        }

        public String getStartLat() {
            return startLat;
        }

        public String getAmount() {
            return amount;
        }

        public boolean isEnableState() {
            return enableState;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public String getDriverReceivable() {
            return driverReceivable;
        }

        public String getMapType() {
            return mapType;
        }

        public String getUserId() {
            return userId;
        }

        public String getChargeId() {
            return chargeId;
        }

        public String getCancelPeople() {
            return cancelPeople;
        }

        public String getPaid() {
            return paid;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRefundeStatus() {
            return refundeStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getMoneyReturnValue() {
            return moneyReturnValue;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }
    }

    /**
     * Inner class like TradeOrderEntity, so it too holds a reference to its enclosing instance and
     * needs one to be created.
     */
    public class EvaluationLablesEntity {
        /**
         * The only field in this file with an explicit initial value. It reads false until
         * setChooise(true) is called, and its accessors use the name chooise without an is prefix.
         */
        private boolean isChooise=false;
        private String lableContent;
        private String createdTime;
        private String lableCode;
        /**
         * id and grade are ints defaulting to 0. lableType, lableCode and lableContent are Strings
         * with no fixed set of values in this class.
         */
        private int id;
        private boolean enableState;
        private String createdUserId;
        private String lastUpdateUserId;
        private String lableType;
        private String lastUpdateTime;
        private int grade;

        public boolean isChooise() {
            return isChooise;
        }

        /**
         * Assigns through the plain field name because the parameter is called chooise, not
         * isChooise, so no this qualifier is needed.
         */
        public void setChooise(boolean chooise) {
            isChooise = chooise;
        }

        public void setEnableState(boolean enableState) {
            this.enableState = enableState;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setLableType(String lableType) {
            this.lableType = lableType;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLableCode(String lableCode) {
            this.lableCode = lableCode;
        }

        public void setLableContent(String lableContent) {
            this.lableContent = lableContent;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public boolean isEnableState() {
            return enableState;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public String getLableType() {
            return lableType;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public int getGrade() {
            return grade;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getId() {
            return id;
        }

        public String getLableCode() {
            return lableCode;
        }

        public String getLableContent() {
            return lableContent;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }
    }
}
