/*
 * Describes one order in full: top-level totalBonus, lotteryNumber and a long lotteryTime, a
 * TradeOrderBean with the order's own fields, and two lists. BetsListBean extends BettingPlanBean,
 * so every element of betsList also answers getPlayedName and getBetsNumber, while bettingPlan
 * elements carry only those two. Amounts such as totalBonus, amount and winningAmount are strings,
 * lotteryTime is a long and createdTime is a string, so callers convert each one their own way.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.util.List;

public class LotteryOrderDetailEntity {

    private String totalBonus;
    private String lotteryNumber;
    /**
     * A long, unlike the string createdTime fields below. This class fixes no unit for it.
     */
    private long lotteryTime;
    private TradeOrderBean tradeOrder;
    /**
     * Either list is null until its setter is called.
     */
    private List<BetsListBean> betsList;
    private List<BettingPlanBean> bettingPlan;

    public String getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public long getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(long lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public TradeOrderBean getTradeOrder() {
        return tradeOrder;
    }

    public void setTradeOrder(TradeOrderBean tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public List<BetsListBean> getBetsList() {
        return betsList;
    }

    public void setBetsList(List<BetsListBean> betsList) {
        this.betsList = betsList;
    }

    public List<BettingPlanBean> getBettingPlan() {
        return bettingPlan;
    }

    public void setBettingPlan(List<BettingPlanBean> bettingPlan) {
        this.bettingPlan = bettingPlan;
    }

    public static class TradeOrderBean {

        private String typeName;
        private String lotteryNo;
        private String bettingState;
        private String payStatus;
        private String createdTime;
        private String amount;
        private String orderNo;
        /**
         * chasePeriod and bettingPeriod are ints and read 0 when never set.
         */
        private int chasePeriod;
        private int bettingPeriod;
        /**
         * Reads false when never set.
         */
        private boolean afterWinningStopStatus;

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

        public String getBettingState() {
            return bettingState;
        }

        public void setBettingState(String bettingState) {
            this.bettingState = bettingState;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getChasePeriod() {
            return chasePeriod;
        }

        public void setChasePeriod(int chasePeriod) {
            this.chasePeriod = chasePeriod;
        }

        public int getBettingPeriod() {
            return bettingPeriod;
        }

        public void setBettingPeriod(int bettingPeriod) {
            this.bettingPeriod = bettingPeriod;
        }

        public boolean isAfterWinningStopStatus() {
            return afterWinningStopStatus;
        }

        public void setAfterWinningStopStatus(boolean afterWinningStopStatus) {
            this.afterWinningStopStatus = afterWinningStopStatus;
        }
    }

    /** One bet: BettingPlanBean's play and bet numbers plus its draw, state and winnings. */
    public static class BetsListBean extends BettingPlanBean {

        /**
         * Each bet has its own lotteryNumber and lotteryNo, stored apart from the outer class's
         * lotteryNumber and TradeOrderBean's lotteryNo.
         */
        private String lotteryNumber;
        /**
         * Kept as a string, so using it as a factor needs parsing.
         */
        private String multiple;
        /**
         * Stored independently of TradeOrderBean's bettingState, so a bet and its order can hold
         * different values.
         */
        private String bettingState;
        private String winningAmount;
        private String lotteryNo;
        private String createdTime;

        public String getLotteryNumber() {
            return lotteryNumber;
        }

        public void setLotteryNumber(String lotteryNumber) {
            this.lotteryNumber = lotteryNumber;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getBettingState() {
            return bettingState;
        }

        public void setBettingState(String bettingState) {
            this.bettingState = bettingState;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

        public String getLotteryNo() {
            return lotteryNo;
        }

        public void setLotteryNo(String lotteryNo) {
            this.lotteryNo = lotteryNo;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }

    /**
     * Parent of BetsListBean, so any field added here also appears on every bet.
     */
    public static class BettingPlanBean {

        private String playedName;
        private String betsNumber;

        public String getPlayedName() {
            return playedName;
        }

        public void setPlayedName(String playedName) {
            this.playedName = playedName;
        }

        public String getBetsNumber() {
            return betsNumber;
        }

        public void setBetsNumber(String betsNumber) {
            this.betsNumber = betsNumber;
        }
    }
}
