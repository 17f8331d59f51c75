/*
 * Represents one order record as a flat set of values: commodity, shop, recipient, payment, refund
 * and timing details, alongside moneyReturnValue and userScoreReturnStatus. Each value has a
 * getter and setter. Most fields are also public, while commodityTypeCode, moneyReturnValue,
 * userScoreReturnStatus, telephone and codeState are private and reachable only through accessors.
 * The class implements Serializable and every field is a String or primitive, so an instance can
 * be written with Java serialization as is. No logic links the fields; for example, setting paid
 * does not change timePaid or ordersStatus.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;

public class MyOrderBean implements Serializable  {

    private String commodityTypeCode;

    public String getCommodityTypeCode() {
        return commodityTypeCode;
    }

    public void setCommodityTypeCode(String commodityTypeCode) {
        this.commodityTypeCode = commodityTypeCode;
    }

    public double getMoneyReturnValue() {
        return moneyReturnValue;
    }

    public void setMoneyReturnValue(double moneyReturnValue) {
        this.moneyReturnValue = moneyReturnValue;
    }

    /**
     * Stored as a double, so the value is binary floating point; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. It is also the only amount here not kept as text like paymentAmount or
     * shopPrice.
     */
    private double moneyReturnValue;//现金总返还金额


    public int getUserScoreReturnStatus() {
        return userScoreReturnStatus;
    }

    public void setUserScoreReturnStatus(int userScoreReturnStatus) {
        this.userScoreReturnStatus = userScoreReturnStatus;
    }

    /**
     * Held as an int with default 0, so an unset status reads the same as a status set to 0. This
     * class does not define what the numbers mean.
     */
    private int userScoreReturnStatus;//返还零钱积分状态


    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Public int counter defaulting to 0. Nothing here increments it or ties it to
     * userScoreReturnStatus, so it changes only when set explicitly.
     */
    public int userScoreReturnFailCount;

    public int getUserScoreReturnFailCount() {
        return userScoreReturnFailCount;
    }

    public void setUserScoreReturnFailCount(int userScoreReturnFailCount) {
        this.userScoreReturnFailCount = userScoreReturnFailCount;
    }

    public String businessCode;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }


    /**
     * buyNumber is an int defaulting to 0. It is independent of paymentAmount, which is not
     * recomputed from it.
     */
    public int buyNumber;

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String chargesCode;

    public String getChargesCode() {
        return chargesCode;
    }

    public void setChargesCode(String chargesCode) {
        this.chargesCode = chargesCode;
    }

    public String ciaName;


    public String getCiaName() {
        return ciaName;
    }

    public void setCiaName(String ciaName) {
        this.ciaName = ciaName;
    }

    public String commodityCode;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String commodityImage;

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String commodityName;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String consignee;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String courieredCode;

    public String getCourieredCode() {
        return courieredCode;
    }

    public void setCourieredCode(String courieredCode) {
        this.courieredCode = courieredCode;
    }

    /**
     * created and createdTime are two separate text fields. Neither setter updates the other, so
     * each must be filled on its own.
     */
    public String created;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String createdTime;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String createdUserId;

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }


    /**
     * Primitive booleans like this one default to false, so an order missing the value is treated
     * as false rather than unknown.
     */
    public boolean dataStatus;

    public boolean isDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(boolean dataStatus) {
        this.dataStatus = dataStatus;
    }


    public String deliveryMethodCode;

    public String getDeliveryMethodCode() {
        return deliveryMethodCode;
    }

    public void setDeliveryMethodCode(String deliveryMethodCode) {
        this.deliveryMethodCode = deliveryMethodCode;
    }

    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * fullSuccess, paid, refunded and supportRefund are independent flags. No code here prevents
     * combinations such as refunded being true while supportRefund is false.
     */
    public boolean fullSuccess;

    public boolean isFullSuccess() {
        return fullSuccess;
    }

    public void setFullSuccess(boolean fullSuccess) {
        this.fullSuccess = fullSuccess;
    }

    public String groupCoding;

    public String getGroupCoding() {
        return groupCoding;
    }

    public void setGroupCoding(String groupCoding) {
        this.groupCoding = groupCoding;
    }


    /**
     * Numeric id, distinct from the text ordersCode. Both are stored independently with no
     * cross-check.
     */
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String lastUpdateTime;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String lastUpdateUserId;

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public void setLastUpdateUserId(String lastUpdateUserId) {
        this.lastUpdateUserId = lastUpdateUserId;
    }

    public String ordersCode;

    public String getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }

    /**
     * Order status is text, while userScoreReturnStatus is an int. They are set separately and do
     * not track one another.
     */
    public String ordersStatus;

    public String getOrdersStatus() {
        return ordersStatus;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public boolean paid;

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Amount kept as text, unlike moneyReturnValue. Comparing or summing it with that double first
     * needs a parse, which fails for null or non-numeric text.
     */
    public String paymentAmount;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String purchaseStatus;

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String puzzleState;

    public String getPuzzleState() {
        return puzzleState;
    }

    public void setPuzzleState(String puzzleState) {
        this.puzzleState = puzzleState;
    }

    public String recipientAddress;

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public String recipientPhone;

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    /**
     * An int that defaults to 0, so an unset refund period cannot be told apart from one set to
     * zero.
     */
    public int refundPeriod;

    public int getRefundPeriod() {
        return refundPeriod;
    }

    public void setRefundPeriod(int refundPeriod) {
        this.refundPeriod = refundPeriod;
    }

    public boolean refunded;

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    /**
     * Another flag defaulting to false. Its value is only what a setter or direct assignment gives
     * it.
     */
    public boolean robotState;

    public boolean isRobotState() {
        return robotState;
    }

    public void setRobotState(boolean robotState) {
        this.robotState = robotState;
    }

    public String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String shopPrice;

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public boolean supportRefund;

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    /**
     * timeExpire, timePaid and timeSucceed are plain Strings with no format or ordering enforced.
     * Any comparison between them must parse all of them the same way.
     */
    public String timeExpire;

    public String getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public String timePaid;

    public String getTimePaid() {
        return timePaid;
    }

    public void setTimePaid(String timePaid) {
        this.timePaid = timePaid;
    }

    public String timeSucceed;

    public String getTimeSucceed() {
        return timeSucceed;
    }

    public void setTimeSucceed(String timeSucceed) {
        this.timeSucceed = timeSucceed;
    }

    public String transactionNo;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    /**
     * Same name and type as upLuck in MyLuckyDetailBean, but the two classes share no code or
     * conversion.
     */
    public boolean upLuck;

    public boolean isUpLuck() {
        return upLuck;
    }

    public void setUpLuck(boolean upLuck) {
        this.upLuck = upLuck;
    }
    /**
     * Private and declared last, so unlike most fields it can only be read through isCodeState().
     * It starts as false.
     */
    private boolean codeState;

    public boolean isCodeState() {
        return codeState;
    }

    public void setCodeState(boolean codeState) {
        this.codeState = codeState;
    }
}
