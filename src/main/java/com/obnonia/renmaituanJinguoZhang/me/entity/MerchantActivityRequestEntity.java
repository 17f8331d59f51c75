/*
 * A mutable bean of nine String fields and an Integer id, each with a plain getter and setter.
 * Nothing is validated or converted: amounts, times and type codes are kept as whatever text the
 * caller sets, and any field left unset stays null.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class MerchantActivityRequestEntity {

    private String name;
    /**
     * Amounts are Strings, so nothing here checks that they are numeric or that the discount stays
     * below the consumption amount; that is left to whoever fills the bean.
     */
    private String consumptionAmount;
    private String content;
    private String discountAmount;
    /**
     * Start and end times are set separately, and nothing here checks their format or that the end
     * follows the start.
     */
    private String endTime;
    private String giftsExplain;
    private String startTime;
    /**
     * The discount type is free text, and this bean does not tie it to which of the amount or
     * gifts fields must be filled.
     */
    private String discountType;
    private String businessCode;
    /** The activity to update; left null (and so not sent) when creating one. */
    private Integer id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGiftsExplain() {
        return giftsExplain;
    }

    public void setGiftsExplain(String giftsExplain) {
        this.giftsExplain = giftsExplain;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
