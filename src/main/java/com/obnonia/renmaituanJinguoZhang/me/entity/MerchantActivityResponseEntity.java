/*
 * Holds one activity with a name, start and end time strings, two double amounts and a gift text.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class MerchantActivityResponseEntity {

    private String name;
    /**
     * Times are strings, not date types, so comparing them needs parsing.
     */
    private String startTime;
    private String endTime;
    /**
     * The amounts are doubles, 0.0 when absent, while MerchantActivityRequestEntity keeps the same
     * amounts as strings. Moving values between the two needs parsing one way and formatting the
     * other.
     */
    private double consumptionAmount;
    private double discountAmount;
    private String giftsExplain;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(double consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getGiftsExplain() {
        return giftsExplain;
    }

    public void setGiftsExplain(String giftsExplain) {
        this.giftsExplain = giftsExplain;
    }
}
