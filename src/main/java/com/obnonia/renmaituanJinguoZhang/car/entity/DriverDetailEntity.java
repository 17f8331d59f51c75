/*
 * Holds one driver's detail record: a top-level success flag, the car type and plate, and a nested
 * DriverBean with the driver's profile, audit state, order counts and scores. Both the outer class
 * and DriverBean implement Serializable, so a whole instance can pass through Java serialization.
 * Every member is a plain field reached only through its getter and setter, with no validation and
 * no derived values.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/***
 * 司机详情
 */
public class DriverDetailEntity implements Serializable{

    /**
     * getDriver returns null until setDriver is given a bean, and every profile field is reachable
     * only through it, so a null check comes before any driver field is read.
     */
    private DriverBean driver;
    /**
     * Primitive flag that defaults to false when never set, so an unset response reads the same as
     * a failed one.
     */
    private boolean success;
    private String carType;
    private String carPlateNumber;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    /**
     * Static nested, so it needs no outer instance. It implements Serializable itself because
     * serializing the outer object would otherwise throw NotSerializableException on the driver
     * field.
     */
    public static class DriverBean implements Serializable{

        private String auditExplain;
        /**
         * The int and double fields (auditState, averageScore, turnoverRate, cancelOrder,
         * completeOrder, evaluateGrade) default to 0 or 0.0 when never set, which cannot be told
         * apart from a real zero.
         */
        private int auditState;
        private String useCarCode;
        private double averageScore;

        private double turnoverRate;
        private String phone;
        private int cancelOrder;
        private String city;
        private String headPortrait;
        private String idCode;
        private int completeOrder;
        private String name;
        private double evaluateGrade;
        private String userId;
        /**
         * Declared as Object, so any value can be stored here. If it holds an object that is not
         * serializable, serializing the enclosing entity fails at runtime.
         */
        private Object integral;

        public String getAuditExplain() {
            return auditExplain;
        }

        public void setAuditExplain(String auditExplain) {
            this.auditExplain = auditExplain;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCompleteOrder() {
            return completeOrder;
        }

        public void setCompleteOrder(int completeOrder) {
            this.completeOrder = completeOrder;
        }

        public int getCancelOrder() {
            return cancelOrder;
        }

        public void setCancelOrder(int cancelOrder) {
            this.cancelOrder = cancelOrder;
        }

        /**
         * The caller must cast the returned value to the type that was actually stored; the
         * declared type gives no hint.
         */
        public Object getIntegral() {
            return integral;
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public double getEvaluateGrade() {
            return evaluateGrade;
        }

        public void setEvaluateGrade(double evaluateGrade) {
            this.evaluateGrade = evaluateGrade;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public double getTurnoverRate() {
            return turnoverRate;
        }

        public void setTurnoverRate(double turnoverRate) {
            this.turnoverRate = turnoverRate;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getUseCarCode() {
            return useCarCode;
        }

        public void setUseCarCode(String useCarCode) {
            this.useCarCode = useCarCode;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }
    }
}
