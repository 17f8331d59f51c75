/*
 * Serializable snapshot for the draw screen. It holds the current period number, the seconds left,
 * a draw's time and number, a points value and a list of draw records (ten in the sample). The
 * sample shows an ISO-8601 timestamp with an offset and a draw number of comma-separated two-digit
 * parts. Every value is text, so callers parse the seconds, time and points themselves.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryTenHistoryEntity implements Serializable {

    /**
     * bettingNumber : 20180601070
     * surplusSeconds : 528
     * lotteryTime : 2018-05-31T07:40:32+00:00
     * lotteryNumber : 00,00,00,00,00
     * threshold : 128400
     * lotteryRecordData : [{"lotteryData":"开奖号","officialNumber":"009"},{"lotteryData":"开奖号","officialNumber":"008"},{"lotteryData":"开奖号","officialNumber":"007"},{"lotteryData":"开奖号","officialNumber":"006"},{"lotteryData":"开奖号","officialNumber":"005"},{"lotteryData":"开奖号","officialNumber":"004"},{"lotteryData":"开奖号","officialNumber":"003"},{"lotteryData":"开奖号","officialNumber":"002"},{"lotteryData":"开奖号","officialNumber":"001"},{"lotteryData":"开奖号","officialNumber":"000"}]
     */

    private String bettingNumber;//期数
    private String surplusSeconds;//剩余时间
    /**
     * Timestamp text with a UTC offset, as in the sample, so it needs zone-aware parsing.
     */
    private String lotteryTime;//开奖时间
    /**
     * Comma-separated parts; splitting on "," gives each position's digit pair.
     */
    private String lotteryNumber;//开奖号码
    /**
     * Kept as text such as "128400", to be parsed before comparing.
     */
    private String threshold;//自己的积分
    /**
     * Null until set; the list keeps the order it was sent in, and the sample lists records in
     * descending officialNumber order.
     */
    private List<LotteryRecordDataBean> lotteryRecordData;

    public String getBettingNumber() {
        return bettingNumber;
    }

    public void setBettingNumber(String bettingNumber) {
        this.bettingNumber = bettingNumber;
    }

    public String getSurplusSeconds() {
        return surplusSeconds;
    }

    public void setSurplusSeconds(String surplusSeconds) {
        this.surplusSeconds = surplusSeconds;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public List<LotteryRecordDataBean> getLotteryRecordData() {
        return lotteryRecordData;
    }

    public void setLotteryRecordData(List<LotteryRecordDataBean> lotteryRecordData) {
        this.lotteryRecordData = lotteryRecordData;
    }

    /**
     * Static, so a deserialiser can create it without an outer instance, and Serializable, so a
     * list of them serialises with the outer object.
     */
    public static class LotteryRecordDataBean implements Serializable {
        /**
         * lotteryData : 开奖号
         * officialNumber : 009
         */

        private String lotteryData;
        /**
         * Kept as text so leading zeros such as in "009" survive.
         */
        private String officialNumber;

        public String getLotteryData() {
            return lotteryData;
        }

        public void setLotteryData(String lotteryData) {
            this.lotteryData = lotteryData;
        }

        public String getOfficialNumber() {
            return officialNumber;
        }

        public void setOfficialNumber(String officialNumber) {
            this.officialNumber = officialNumber;
        }
    }
}
