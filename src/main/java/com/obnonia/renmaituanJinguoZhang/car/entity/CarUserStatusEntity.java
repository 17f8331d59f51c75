/*
 * Holds a user's current ride status: a state string, two long times, and an optional booking and
 * running order. Both nested beans extend BespeakEntity, so each carries its code and start and
 * end coordinates through the inherited getters, and TradeOrderBean adds addresses, ids, driver
 * and car fields. Since BespeakEntity is Serializable, both nested beans are too, while the outer
 * class is not.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class CarUserStatusEntity {

    /**
     * state is free text; this class assigns no meaning to its values and checks none.
     */
    private String state;
    /**
     * Both times are longs that read 0 when unset; their unit is not fixed by this class.
     */
    private long nowTime;
    private long startTime;
    /**
     * Either part may be null, as nothing here fills them; callers must check before reading the
     * inherited code or coordinates.
     */
    private BespeakResponseBean bespeakResponse;
    private TradeOrderBean tradeOrder;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public BespeakResponseBean getBespeakResponse() {
        return bespeakResponse;
    }

    public void setBespeakResponse(BespeakResponseBean bespeakResponse) {
        this.bespeakResponse = bespeakResponse;
    }

    public TradeOrderBean getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(TradeOrderBean tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    /** The booking part of the status: the same fields as BespeakEntity. */
    public static class BespeakResponseBean extends BespeakEntity {
    }

    /** The running order: BespeakEntity's code and points plus the addresses, driver and car. */
    public static class TradeOrderBean extends BespeakEntity {

        /**
         * initiatePayment defaults to false. BespeakEntity's fields are private, so these
         * declarations hide nothing, and the inherited values are reached only through the base
         * getters and setters.
         */
        private boolean initiatePayment;
        private String endAddress;
        private String startAddress;
        /**
         * ytId, userId and driverUserId are kept as Strings with no format check.
         */
        private String ytId;
        private String driverHead;
        private String carPlateNumber;
        private String driverName;
        private String vehicleType;
        private String carBrand;
        private String userId;
        private String driverUserId;
        private String carColor;
        /**
         * evaluateGrade is a String here as in CarUserOrderDetailEntity's TradeOrderBean, though
         * the two beans share no type.
         */
        private String evaluateGrade;

        public boolean isInitiatePayment() {
            return initiatePayment;
        }

        public void setInitiatePayment(boolean initiatePayment) {
            this.initiatePayment = initiatePayment;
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
    }
}
