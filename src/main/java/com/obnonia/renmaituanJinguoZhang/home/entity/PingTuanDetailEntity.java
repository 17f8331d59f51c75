/*
 * Models one group-buy session's detail as a serializable tree: groupCenter describes the session,
 * commodityInfo the product, groupOrdersDetaileds the members who joined, and three booleans sit
 * at the top level. All three nested classes implement Serializable, so none of them stops Java
 * serialization of the whole tree. Every accessor stores or returns a value untouched. Unset
 * objects read as null, unset booleans as false and unset numbers as 0. The sample in the class
 * comment shows the key each field mirrors.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The three top-level flags are held independently; nothing in this class ties them to the state
 * inside groupCenter.
 */
public class PingTuanDetailEntity implements Serializable {

    /**
     * groupCenter : {"commodityCode":"1_20170120_133270","groupCenterType":"task","purchaseStatus":"1","businessCode":"GPS20170704144642082999","timeComplete":"2017-07-04 16:46:42","createdUserId":"3","ruleDescription":"拼团商品参团规则","timeExpire":"2017-07-06 14:46:42","lastUpdateUserId":"3","createdTime":"2017-07-04 14:46:42","colonelUserId":"3886","openGroupTime":"2017-07-04 14:45:45","lastUpdateTime":"2017-07-04 14:46:42","id":4,"buySuccess":1,"nick":"昵称","countdown":1503585390672,"groupCoding":"4409369213","buyQuantity":5,"puzzleState":"0","fullSuccess":false}
     * groupOrdersDetaileds : [{"avatar":"http://","createdTime":"2017-07-04 14:46:42","nike":"群主","captainState":true}]
     * commodityInfo : {"commodityImage":"/j/upload/json/images/attach/1_20170120_133270.png","commodityName":"996CM大床单","groupPurchasePrice":"19.90","singlePurchasePrice":"19.90","marketPrice":"45"}
     * codeState : true
     * userGroupStatus : true
     * payStatus : true
     */

    private GroupCenterBean groupCenter;
    private CommodityInfoBean commodityInfo;
    /**
     * Read through getCodeState() rather than an is-prefixed getter like the other two flags.
     */
    private boolean codeState;
    private boolean userGroupStatus;
    private boolean payStatus;
    /**
     * Each entry is one member; the sample holds a single entry whose captainState is true.
     */
    private List<GroupOrdersDetailedsBean> groupOrdersDetaileds;

    public GroupCenterBean getGroupCenter() {
        return groupCenter;
    }

    public void setGroupCenter(GroupCenterBean groupCenter) {
        this.groupCenter = groupCenter;
    }

    public boolean isUserGroupStatus() {
        return userGroupStatus;
    }

    public void setUserGroupStatus(boolean userGroupStatus) {
        this.userGroupStatus = userGroupStatus;
    }

    public boolean getCodeState() {
        return codeState;
    }

    public void setCodeState(boolean codeState) {
        this.codeState = codeState;
    }

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public CommodityInfoBean getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(CommodityInfoBean commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public List<GroupOrdersDetailedsBean> getGroupOrdersDetaileds() {
        return groupOrdersDetaileds;
    }

    public void setGroupOrdersDetaileds(List<GroupOrdersDetailedsBean> groupOrdersDetaileds) {
        this.groupOrdersDetaileds = groupOrdersDetaileds;
    }

    /**
     * The session record. Besides the sample keys it also declares avatar, which reads null unless
     * the data carries it.
     */
    public static class GroupCenterBean implements Serializable {
        /**
         * commodityCode : 1_20170120_133270
         * groupCenterType : task
         * purchaseStatus : 1
         * businessCode : GPS20170704144642082999
         * timeComplete : 2017-07-04 16:46:42
         * createdUserId : 3
         * ruleDescription : 拼团商品参团规则
         * timeExpire : 2017-07-06 14:46:42
         * lastUpdateUserId : 3
         * createdTime : 2017-07-04 14:46:42
         * colonelUserId : 3886
         * openGroupTime : 2017-07-04 14:45:45
         * lastUpdateTime : 2017-07-04 14:46:42
         * id : 4
         * buySuccess : 1
         * nick : 昵称
         * countdown : 1503585390672
         * groupCoding : 4409369213
         * buyQuantity : 5
         * puzzleState : 0
         * fullSuccess : false
         */

        private String commodityCode;
        private String groupCenterType;
        /**
         * purchaseStatus and puzzleState are strings holding digits in the sample ("1" and "0"),
         * so checks must compare text, e.g. "1".equals(getPurchaseStatus()).
         */
        private String purchaseStatus;
        private String businessCode;
        /**
         * Times stay strings in the sample's "yyyy-MM-dd HH:mm:ss" shape; any parsing or ordering
         * is left to the caller.
         */
        private String timeComplete;
        /**
         * The user ids here are strings even though the sample values are all digits.
         */
        private String createdUserId;
        private String ruleDescription;
        private String timeExpire;
        private String lastUpdateUserId;
        private String createdTime;
        private String colonelUserId;
        private String openGroupTime;
        private String lastUpdateTime;
        /**
         * id, buySuccess and buyQuantity are ints; the sample gives 4, 1 and 5.
         */
        private int id;
        private int buySuccess;
        private String nick;
        private String avatar;
        /**
         * The sample value has 13 digits, beyond int's maximum of 2,147,483,647, so the field
         * needs long.
         */
        private long countdown;
        /**
         * The sample value 4409369213 also exceeds int's maximum, and as a String it would keep
         * any leading zeros.
         */
        private String groupCoding;
        private int buyQuantity;
        private String puzzleState;
        /**
         * A boolean, while buySuccess beside it is an int.
         */
        private boolean fullSuccess;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupCoding() {
            return groupCoding;
        }

        public void setGroupCoding(String groupCoding) {
            this.groupCoding = groupCoding;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getGroupCenterType() {
            return groupCenterType;
        }

        public void setGroupCenterType(String groupCenterType) {
            this.groupCenterType = groupCenterType;
        }

        public int getBuyQuantity() {
            return buyQuantity;
        }

        public void setBuyQuantity(int buyQuantity) {
            this.buyQuantity = buyQuantity;
        }

        public boolean isFullSuccess() {
            return fullSuccess;
        }

        public void setFullSuccess(boolean fullSuccess) {
            this.fullSuccess = fullSuccess;
        }

        public int getBuySuccess() {
            return buySuccess;
        }

        public void setBuySuccess(int buySuccess) {
            this.buySuccess = buySuccess;
        }

        public String getRuleDescription() {
            return ruleDescription;
        }

        public void setRuleDescription(String ruleDescription) {
            this.ruleDescription = ruleDescription;
        }

        public String getColonelUserId() {
            return colonelUserId;
        }

        public void setColonelUserId(String colonelUserId) {
            this.colonelUserId = colonelUserId;
        }

        public String getOpenGroupTime() {
            return openGroupTime;
        }

        public void setOpenGroupTime(String openGroupTime) {
            this.openGroupTime = openGroupTime;
        }

        public String getTimeComplete() {
            return timeComplete;
        }

        public void setTimeComplete(String timeComplete) {
            this.timeComplete = timeComplete;
        }

        public String getTimeExpire() {
            return timeExpire;
        }

        public void setTimeExpire(String timeExpire) {
            this.timeExpire = timeExpire;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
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

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getPuzzleState() {
            return puzzleState;
        }

        public void setPuzzleState(String puzzleState) {
            this.puzzleState = puzzleState;
        }

    }

    /**
     * The product summary for the session; all five values are strings.
     */
    public static class CommodityInfoBean implements Serializable {
        /**
         * commodityImage : /j/upload/json/images/attach/1_20170120_133270.png
         * commodityName : 996CM大床单
         * groupPurchasePrice : 19.90
         * singlePurchasePrice : 19.90
         * marketPrice : 45
         */

        private String commodityImage;
        private String commodityName;
        /**
         * Prices like "19.90" stay strings, keeping two decimals as sent.
         */
        private String groupPurchasePrice;
        private String singlePurchasePrice;
        /**
         * A String here ("45" in the sample, with no decimals), whereas
         * MerchantSearchListEntity.ListBean types its marketPrice as Object.
         */
        private String marketPrice;

        public String getSinglePurchasePrice() {
            return singlePurchasePrice;
        }

        public void setSinglePurchasePrice(String singlePurchasePrice) {
            this.singlePurchasePrice = singlePurchasePrice;
        }

        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        public String getCommodityImage() {
            return commodityImage;
        }

        public void setCommodityImage(String commodityImage) {
            this.commodityImage = commodityImage;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }
    }

    /**
     * One joined member, holding only avatar, join time, nickname and captain flag, with no id.
     */
    public static class GroupOrdersDetailedsBean implements Serializable {
        /**
         * avatar : http://
         * createdTime : 2017-07-04 14:46:42
         * nike : 群主
         * captainState : true
         */

        private String avatar;
        private String createdTime;
        /**
         * The field and its accessors use the spelling nike, matching the sample key, while
         * GroupCenterBean spells its field nick.
         */
        private String nike;
        /**
         * True in the sample's single entry.
         */
        private boolean captainState;

        public String getNike() {
            return nike;
        }

        public void setNike(String nike) {
            this.nike = nike;
        }

        public boolean isCaptainState() {
            return captainState;
        }

        public void setCaptainState(boolean captainState) {
            this.captainState = captainState;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
