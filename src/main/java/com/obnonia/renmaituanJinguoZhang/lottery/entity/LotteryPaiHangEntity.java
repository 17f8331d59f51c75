/*
 * Holds one list of entries, each with a nick, a temporaryEffectiveIntegral value and creation and
 * last-update times, all kept as strings.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.util.List;

public class LotteryPaiHangEntity {

    /**
     * Null until setUserIntegralInfoList runs, so readers must check for null before iterating.
     */
    private List<UserIntegralInfoListBean> userIntegralInfoList;

    public List<UserIntegralInfoListBean> getUserIntegralInfoList() {
        return userIntegralInfoList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getUserIntegralInfoList.
     */
    public void setUserIntegralInfoList(List<UserIntegralInfoListBean> userIntegralInfoList) {
        this.userIntegralInfoList = userIntegralInfoList;
    }

    public static class UserIntegralInfoListBean {

        private String nick;
        /**
         * A String, not a number, so sorting or adding by it needs parsing first, and text that
         * does not parse is left for the caller to handle.
         */
        private String temporaryEffectiveIntegral;
        private String createdTime;
        private String lastUpdateTime;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getTemporaryEffectiveIntegral() {
            return temporaryEffectiveIntegral;
        }

        public void setTemporaryEffectiveIntegral(String temporaryEffectiveIntegral) {
            this.temporaryEffectiveIntegral = temporaryEffectiveIntegral;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}
