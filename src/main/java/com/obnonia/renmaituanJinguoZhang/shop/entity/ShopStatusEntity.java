/*
 * Records the state of one trade between a buyer and a seller as Serializable data. It holds
 * identifiers, the creation time, a status, amounts, the payment channel and charge id, a location
 * pair, seller details and an untyped extra field. It does no checks or conversions, and each
 * getter returns whatever was last stored in its field.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.io.Serializable;

/**
 * 订单的状态
 */
public class ShopStatusEntity implements Serializable {

    /**
     * The primitive id reads 0 until it is set, which looks the same as a real id of 0.
     */
    private int id;
    private String tradeOn;
    private String tradeCreateTime;
    private String buyerLogin;
    private String sellerLogin;
    /**
     * The status is free text, and this class enforces no set of allowed values.
     */
    private String tradeStatus;
    private String subject;
    private String body;
    /**
     * Both amounts are Strings, so the decimal text is kept as given and must be parsed before any
     * arithmetic or comparison.
     */
    private String totalAmount;
    private String receiptAmount;
    /**
     * Unlike the amounts, this is an int, so it defaults to 0 when never set; this class does not
     * fix its unit.
     */
    private int timeoutExpress;
    private String channel;
    /**
     * The coordinates are held as text rather than numbers, so any map or distance use must parse
     * both of them.
     */
    private String longitude;
    private String latitude;
    private String chargeId;
    private String sellerLogo;
    private String businessCode;
    /**
     * Typed as Object, so it can hold any value, and callers must check its type before casting.
     */
    private Object doings;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTradeOn() {
        return tradeOn;
    }

    public void setTradeOn(String tradeOn) {
        this.tradeOn = tradeOn;
    }

    public String getTradeCreateTime() {
        return tradeCreateTime;
    }

    public void setTradeCreateTime(String tradeCreateTime) {
        this.tradeCreateTime = tradeCreateTime;
    }

    public String getBuyerLogin() {
        return buyerLogin;
    }

    public void setBuyerLogin(String buyerLogin) {
        this.buyerLogin = buyerLogin;
    }

    public String getSellerLogin() {
        return sellerLogin;
    }

    public void setSellerLogin(String sellerLogin) {
        this.sellerLogin = sellerLogin;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public int getTimeoutExpress() {
        return timeoutExpress;
    }

    public void setTimeoutExpress(int timeoutExpress) {
        this.timeoutExpress = timeoutExpress;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public Object getDoings() {
        return doings;
    }

    public void setDoings(Object doings) {
        this.doings = doings;
    }
}
