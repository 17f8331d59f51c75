/*
 * Carries totalPage and the lotteryRecordData list. Each element is the subclass declared here, so
 * a reader gets the inherited fields and createdTime from the same object.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.util.List;

public class LotteryKaiJiangHisEntity {

    /**
     * Named totalPage here, not totalPages as in the other list entities, so accessors differ
     * between the types.
     */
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

    /** One draw: the fields of LotteryTenHistoryEntity's draw plus its time. */
    public static class LotteryRecordDataBean extends LotteryTenHistoryEntity.LotteryRecordDataBean {

        private String createdTime;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
