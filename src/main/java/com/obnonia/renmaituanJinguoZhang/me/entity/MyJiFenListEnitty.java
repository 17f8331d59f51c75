/*
 * Carries a two-level result: two summary values, lockingSum and thawSum, plus a list of
 * ResultBean records that each hold eight text fields. Fields are private and reached only through
 * getters and setters that store and return references unchanged, so a list passed to setResult is
 * shared with the caller rather than copied. Nothing is filled in by default, so the sums and the
 * list stay null until set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;
import java.util.List;

public class MyJiFenListEnitty  implements Serializable{

    private String lockingSum;
    private String thawSum;
    /**
     * Null until setResult runs, so iterating getResult() without a null check fails on an unset
     * instance. An empty list and a null list are distinct states here.
     */
    private List<ResultBean> result;

    public String getLockingSum() {
        return lockingSum;
    }

    public void setLockingSum(String lockingSum) {
        this.lockingSum = lockingSum;
    }

    public String getThawSum() {
        return thawSum;
    }

    public void setThawSum(String thawSum) {
        this.thawSum = thawSum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One list entry. All eight fields are Strings, including paymentAmount, rewardIntegral and
     * thawState, so any numeric or state comparison must first convert the text at the caller.
     */
    public static class ResultBean {

        private String commodityName;
        private String createdTime;
        private String description;
        private String integralSerialNumber;
        private String paymentAmount;
        private String rewardIntegral;
        private String sortCode;
        private String thawState;

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getRewardIntegral() {
            return rewardIntegral;
        }

        public void setRewardIntegral(String rewardIntegral) {
            this.rewardIntegral = rewardIntegral;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getIntegralSerialNumber() {
            return integralSerialNumber;
        }

        public void setIntegralSerialNumber(String integralSerialNumber) {
            this.integralSerialNumber = integralSerialNumber;
        }

        public String getThawState() {
            return thawState;
        }

        public void setThawState(String thawState) {
            this.thawState = thawState;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }
}
