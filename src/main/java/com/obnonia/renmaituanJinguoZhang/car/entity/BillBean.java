/*
 * Models a bill response nested three levels deep: a top-level amount and playMoneyDay, a list of
 * per-day totals, and within each day a list of detail entries. Every field is private and has a
 * plain getter and setter, and no method computes or checks anything. Amounts are therefore kept
 * as the strings given, and lists stay null until they are set.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.util.List;

public class BillBean {

    private String amount;
    /**
     * Typed as Object, so a reader has to test or cast it before use; nothing in this class fixes
     * its runtime type.
     */
    private Object playMoneyDay;
    private List<DayTotalAmountsBean> dayTotalAmounts;
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Object getPlayMoneyDay() {
        return playMoneyDay;
    }

    public void setPlayMoneyDay(Object playMoneyDay) {
        this.playMoneyDay = playMoneyDay;
    }

    public List<DayTotalAmountsBean> getDayTotalAmounts() {
        return dayTotalAmounts;
    }

    public void setDayTotalAmounts(List<DayTotalAmountsBean> dayTotalAmounts) {
        this.dayTotalAmounts = dayTotalAmounts;
    }

    /**
     * One day's grouping: its createdTime string, that day's totalAmount string and the detail
     * entries that belong to the day.
     */
    public static class DayTotalAmountsBean {

        private String createdTime;
        /**
         * Kept as a String, so summing or comparing day totals needs a parse by the caller, and a
         * text that is not numeric fails there, not here.
         */
        private String totalAmount;
        private List<CompleteTrackOrdersDetailedsBean> completeTrackOrdersDetaileds;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<CompleteTrackOrdersDetailedsBean> getCompleteTrackOrdersDetaileds() {
            return completeTrackOrdersDetaileds;
        }

        public void setCompleteTrackOrdersDetaileds(List<CompleteTrackOrdersDetailedsBean> completeTrackOrdersDetaileds) {
            this.completeTrackOrdersDetaileds = completeTrackOrdersDetaileds;
        }

        /**
         * One entry within a day, with separate date and time strings, a costType string and a
         * receiptsAmount string.
         */
        public static class CompleteTrackOrdersDetailedsBean {

            private String date;
            private String time;
            private String costType;
            private String receiptsAmount;
            /**
             * bankName and bankAccount are typed as Object like playMoneyDay, so callers must
             * check the runtime type before reading them.
             */
            private Object bankName;
            private Object bankAccount;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCostType() {
                return costType;
            }

            public void setCostType(String costType) {
                this.costType = costType;
            }

            public String getReceiptsAmount() {
                return receiptsAmount;
            }

            public void setReceiptsAmount(String receiptsAmount) {
                this.receiptsAmount = receiptsAmount;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(Object bankAccount) {
                this.bankAccount = bankAccount;
            }
        }
    }

}
