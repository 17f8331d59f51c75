/*
 * Serializable wrapper around a list of open groups. Each ContentBean holds the group and
 * commodity codes, the nick and avatar, two int counts and a long countdown, all mutable through
 * getters and setters.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the open groups of a commodity.
 */
public class PingTuanListEntity implements Serializable {
    /**
     * Null until setContent is called, so readers must check it before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One open group as a plain bean with the default constructor, so each field is filled through
     * its setter.
     */
    public static class ContentBean implements Serializable {
        private String groupCoding;
        private String commodityCode;
        private String nick;
        private String avatar;
        /**
         * buyQuantity and buySuccess are separate ints. Nothing here relates one to the other or
         * checks that either is non-negative.
         */
        private int buyQuantity;
        private int buySuccess;
        /**
         * Stored as a long, so it can hold values beyond int range. This class fixes no unit for
         * it.
         */
        private long countdown;

        public String getGroupCoding() {
            return groupCoding;
        }

        public void setGroupCoding(String groupCoding) {
            this.groupCoding = groupCoding;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBuyQuantity() {
            return buyQuantity;
        }

        public void setBuyQuantity(int buyQuantity) {
            this.buyQuantity = buyQuantity;
        }

        public int getBuySuccess() {
            return buySuccess;
        }

        public void setBuySuccess(int buySuccess) {
            this.buySuccess = buySuccess;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }
    }
}
