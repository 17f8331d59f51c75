/*
 * Mutable payment options for one purchase: a chosen cash coupon code and type, the business,
 * total and payable amounts as text, a quantity, flags for using points or balance, a list of
 * coupon codes and a platform coupon type. Unlike most entities here it does not implement
 * Serializable.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

public class ShoppingCouponsEntity {

    private String cashCouponCode;
    private String cashCouponType;
    private boolean cashCoupon;
    private String businessCode;
    /**
     * Both amounts are text, so this class does no rounding or arithmetic on them.
     */
    private String  totalAmount;
    private String payAmount;
    /**
     * Plain int with no bounds check; zero until set.
     */
    private int number;
    private boolean useIntegral=false;//是否使用积分
    private boolean useBalances=false;//是否使用余额
    /**
     * Starts as an empty array rather than null, so reading its length works before any set;
     * setCashCouponCodes can still store null.
     */
    private String[] cashCouponCodes = new String[]{};
    /**
     * No default value, unlike ShoppingEntity which starts with COUPON; stays null until set.
     */
    private String platformCouponType;

    public boolean isCashCoupon() {
        return cashCoupon;
    }

    public String[] getCashCouponCodes() {
        return cashCouponCodes;
    }

    public String getPlatformCouponType() {
        return platformCouponType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCashCouponCode() {
        return cashCouponCode;
    }

    public void setCashCouponCode(String cashCouponCode) {
        this.cashCouponCode = cashCouponCode;
    }

    public String getCashCouponType() {
        return cashCouponType;
    }

    public void setCashCouponType(String cashCouponType) {
        this.cashCouponType = cashCouponType;
    }

    /**
     * Second accessor for the same flag as isCashCoupon; both always return the same value.
     */
    public boolean getCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(boolean cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public boolean isUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(boolean useIntegral) {
        this.useIntegral = useIntegral;
    }

    public boolean isUseBalances() {
        return useBalances;
    }

    public void setUseBalances(boolean useBalances) {
        this.useBalances = useBalances;
    }

    public void setCashCouponCodes(String[] cashCouponCodes) {
        this.cashCouponCodes = cashCouponCodes;
    }

    public void setPlatformCouponType(String platformCouponType) {
        this.platformCouponType = platformCouponType;
    }
}
