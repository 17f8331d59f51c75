/*
 * Mutable settlement request options: points and balance flags, activity, business and
 * integral-rule codes, a cash-coupon flag with its codes, a non-discounted amount,
 * activity-participation and discount flags, a platform coupon type and a float total. Strings
 * start as empty text, the array as empty, flags as false and the total as 0.00, so a fresh
 * instance has no null fields. Setters store values unchecked, so a null passed in stays null.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

public class ShoppingEntity {
    private boolean useIntegral;
    private boolean useBalances;
    private String activitiesCode="";
    private String businessCode="";
    private String integralRuleCode="";
    private boolean cashCoupon=false;
    private String[] cashCouponCodes=new String[]{};
    /**
     * Held as text while totalAmount is a float, so callers convert between the two forms.
     */
    private String notPreferentialAmount ="";
    private boolean participationActivities=false;
    /**
     * Defaults to COUPON, so a request built without calling the setter still carries a coupon
     * type.
     */
    private String platformCouponType="COUPON";
    /**
     * A flag despite its amount-like name; it only records true or false.
     */
    private boolean preferentialAmount=false;
    /**
     * Float total, unlike the text amounts elsewhere; a float cannot hold every cent exactly, for
     * example 0.1f is stored as about 0.100000001, so rounding is left to whoever formats it.
     */
    private float totalAmount=0.00f;

    public String getIntegralRuleCode() {
        return integralRuleCode;
    }

    public void setIntegralRuleCode(String integralRuleCode) {
        this.integralRuleCode = integralRuleCode;
    }

    public boolean isUseBalances() {
        return useBalances;
    }

    public void setUseBalances(boolean useBalances) {
        this.useBalances = useBalances;
    }

    public boolean isUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(boolean useIntegral) {
        this.useIntegral = useIntegral;
    }

    public String getActivitiesCode() {
        return activitiesCode;
    }

    public void setActivitiesCode(String activitiesCode) {
        this.activitiesCode = activitiesCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String[] getCashCouponCodes() {
        return cashCouponCodes;
    }

    public void setCashCouponCodes(String[] cashCouponCodes) {
        this.cashCouponCodes = cashCouponCodes;
    }

    public String getNotPreferentialAmount() {
        return notPreferentialAmount;
    }

    public void setNotPreferentialAmount(String notPreferentialAmount) {
        this.notPreferentialAmount = notPreferentialAmount;
    }

    public String getPlatformCouponType() {
        return platformCouponType;
    }

    public void setPlatformCouponType(String platformCouponType) {
        this.platformCouponType = platformCouponType;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(boolean cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public boolean isParticipationActivities() {
        return participationActivities;
    }

    public void setParticipationActivities(boolean participationActivities) {
        this.participationActivities = participationActivities;
    }

    public boolean isPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(boolean preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }
}
