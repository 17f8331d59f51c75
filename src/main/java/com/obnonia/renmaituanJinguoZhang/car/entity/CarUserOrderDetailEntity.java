/*
 * Holds an order's detail view: one trade order bean with trip, fare, payment, driver and car
 * fields, plus a list of evaluation beans. Both nested types are static, so each can be built and
 * filled on its own without an enclosing instance. All data sits in private fields behind plain
 * getters and setters, with no checks or derived values.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class CarUserOrderDetailEntity {

    /**
     * Null until set; callers that read trip fields through getTradeOrder must handle that.
     */
    private TradeOrderBean tradeOrder;
    /**
     * Null until set, which differs from an empty list; code that loops over getEvaluates needs to
     * tell the two apart.
     */
    private List<EvaluatesBean> evaluates;

    public TradeOrderBean getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(TradeOrderBean tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public List<EvaluatesBean> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<EvaluatesBean> evaluates) {
        this.evaluates = evaluates;
    }

    /**
     * Shares its simple name with CarUserStatusEntity.TradeOrderBean but is a separate type with
     * no common parent, and it has no code field; code that handles both must name each by its
     * outer class.
     */
    public static class TradeOrderBean {

        private String orderTime;
        private String startAddress;
        private String endAddress;
        /**
         * Coordinates are Strings here, as in BespeakEntity, so math on them needs a parse that
         * fails on null or non-numeric text.
         */
        private String startLat;
        private String startLng;
        private String endLat;
        private String endLng;
        /**
         * The amount is a String, not a number; sums or comparisons need a parse first, and an
         * unset amount is null.
         */
        private String amount;
        private String cancelPeople;
        /**
         * paid and initiatePayment are separate flags, both false by default, so an order can
         * report any of the four combinations.
         */
        private boolean paid;
        private boolean initiatePayment;
        private String driverHead;
        private String driverName;
        /**
         * evaluateGrade is a String while dirverEvaluate below is an int defaulting to 0; this
         * class does not keep the two in step.
         */
        private String evaluateGrade;
        private String vehicleType;
        private String carColor;
        private String carBrand;
        private String carPlateNumber;
        /**
         * Spelled dirverEvaluate in the field and both accessors; renaming the accessors changes
         * the bean property name they expose.
         */
        private int dirverEvaluate;

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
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

        public String getStartLat() {
            return startLat;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public String getStartLng() {
            return startLng;
        }

        public void setStartLng(String startLng) {
            this.startLng = startLng;
        }

        public String getEndLat() {
            return endLat;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public String getEndLng() {
            return endLng;
        }

        public void setEndLng(String endLng) {
            this.endLng = endLng;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCancelPeople() {
            return cancelPeople;
        }

        public void setCancelPeople(String cancelPeople) {
            this.cancelPeople = cancelPeople;
        }

        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public boolean isInitiatePayment() {
            return initiatePayment;
        }

        public void setInitiatePayment(boolean initiatePayment) {
            this.initiatePayment = initiatePayment;
        }

        public String getDriverHead() {
            return driverHead;
        }

        public void setDriverHead(String driverHead) {
            this.driverHead = driverHead;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getEvaluateGrade() {
            return evaluateGrade;
        }

        public void setEvaluateGrade(String evaluateGrade) {
            this.evaluateGrade = evaluateGrade;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarPlateNumber() {
            return carPlateNumber;
        }

        public void setCarPlateNumber(String carPlateNumber) {
            this.carPlateNumber = carPlateNumber;
        }

        public int getDirverEvaluate() {
            return dirverEvaluate;
        }

        public void setDirverEvaluate(int dirverEvaluate) {
            this.dirverEvaluate = dirverEvaluate;
        }
    }

    /**
     * One evaluation entry; score is an int defaulting to 0, and lableCodes holds all its label
     * codes in one String, unlike the single lableCode of EvaluateEntity.EvaluationLablesBean.
     */
    public static class EvaluatesBean {

        private String evaluationObject;
        private String lableCodes;
        private int score;
        private String textExcerpt;

        public String getEvaluationObject() {
            return evaluationObject;
        }

        public void setEvaluationObject(String evaluationObject) {
            this.evaluationObject = evaluationObject;
        }

        public String getLableCodes() {
            return lableCodes;
        }

        public void setLableCodes(String lableCodes) {
            this.lableCodes = lableCodes;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTextExcerpt() {
            return textExcerpt;
        }

        public void setTextExcerpt(String textExcerpt) {
            this.textExcerpt = textExcerpt;
        }
    }
}
