package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.util.List;

public class LotteryKaiJiangHisEntity {

    private int totalPage;
    private List<LotteryRecordDataBean> lotteryRecordData;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<LotteryRecordDataBean> getLotteryRecordData() {
        return lotteryRecordData;
    }

    public void setLotteryRecordData(List<LotteryRecordDataBean> lotteryRecordData) {
        this.lotteryRecordData = lotteryRecordData;
    }

    public static class LotteryRecordDataBean {

        private String officialNumber;
        private String createdTime;
        private String lotteryData;

        public String getOfficialNumber() {
            return officialNumber;
        }

        public void setOfficialNumber(String officialNumber) {
            this.officialNumber = officialNumber;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getLotteryData() {
            return lotteryData;
        }

        public void setLotteryData(String lotteryData) {
            this.lotteryData = lotteryData;
        }
    }
}
