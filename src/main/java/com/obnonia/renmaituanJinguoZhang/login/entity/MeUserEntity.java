/*
 * Holds one user's profile values as plain mutable fields, each with a getter and a setter, and
 * implements Serializable so an instance can go through Java object serialization. Nothing is
 * checked or derived. Until a setter runs, every String field is null and every boolean field is
 * false, because no constructor assigns them.
 */
package com.obnonia.renmaituanJinguoZhang.login.entity;

import java.io.Serializable;

public class MeUserEntity implements Serializable {

    /**
     * mobile and the separate mobiles field are both free text; nothing here ties one to the
     * other.
     */
    private String mobile;
    private boolean userAuthentication;
    private String type;
    private String userId;
    /**
     * Despite the name, this is a boolean read through isParentId, not a String identifier like
     * userId.
     */
    private boolean parentId;
    /**
     * Held as a String, unlike the boolean whetherBankCard or whetherPaymentPassword, so it
     * carries whatever text was set and has no false default.
     */
    private String whetherBusinesses;
    private String mobiles;
    private boolean whetherPaymentPassword;
    private String headPortrait;
    private boolean whetherBankCard;
    private String nike;
    /**
     * Also a String flag, so it starts as null rather than false and is read with
     * getWhetherIdPhoto rather than an is-prefixed accessor.
     */
    private String whetherIdPhoto;
    private boolean whetherRegister;
    private String wxNickName;
    private String taxiUserType;
    private String taxiUserTypeCurr;
    /**
     * The underscore is kept in the accessor names, so bean introspection reports the property as
     * today_grail_status.
     */
    private boolean today_grail_status;

    /**
     * Boolean fields use the is prefix for their getters and String fields use get.
     */
    public boolean isToday_grail_status() {
        return today_grail_status;
    }

    public void setToday_grail_status(boolean today_grail_status) {
        this.today_grail_status = today_grail_status;
    }

    public String getTaxiUserTypeCurr() {
        return taxiUserTypeCurr;
    }

    public void setTaxiUserTypeCurr(String taxiUserTypeCurr) {
        this.taxiUserTypeCurr = taxiUserTypeCurr;
    }

    public String getTaxiUserType() {
        return taxiUserType;
    }

    public void setTaxiUserType(String taxiUserType) {
        this.taxiUserType = taxiUserType;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public boolean isWhetherRegister() {
        return whetherRegister;
    }

    public void setWhetherRegister(boolean whetherRegister) {
        this.whetherRegister = whetherRegister;
    }

    public String getNike() {
        return nike;
    }

    public void setNike(String nike) {
        this.nike = nike;
    }

    public boolean isWhetherBankCard() {
        return whetherBankCard;
    }

    public void setWhetherBankCard(boolean whetherBankCard) {
        this.whetherBankCard = whetherBankCard;
    }

    public String getWhetherIdPhoto() {
        return whetherIdPhoto;
    }

    public void setWhetherIdPhoto(String whetherIdPhoto) {
        this.whetherIdPhoto = whetherIdPhoto;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isUserAuthentication() {
        return userAuthentication;
    }

    public void setUserAuthentication(boolean userAuthentication) {
        this.userAuthentication = userAuthentication;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isParentId() {
        return parentId;
    }

    public void setParentId(boolean parentId) {
        this.parentId = parentId;
    }

    public String getWhetherBusinesses() {
        return whetherBusinesses;
    }

    public void setWhetherBusinesses(String whetherBusinesses) {
        this.whetherBusinesses = whetherBusinesses;
    }

    public String getMobiles() {
        return mobiles;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public boolean isWhetherPaymentPassword() {
        return whetherPaymentPassword;
    }

    public void setWhetherPaymentPassword(boolean whetherPaymentPassword) {
        this.whetherPaymentPassword = whetherPaymentPassword;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
