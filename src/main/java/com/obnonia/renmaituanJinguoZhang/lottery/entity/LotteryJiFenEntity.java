/*
 * Serializable holder for one points-redemption prize rule: its rule, commodity and commodity
 * class codes, the points it requires and a commodity image value. Each is held as a String with a
 * plain getter and setter.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

public class LotteryJiFenEntity implements Serializable {
    /**
     * prizeRuleCode : 4143942307070603264
     * commodityCode : 4129641636018880512
     * commodityClassCode : 4129641362572722176
     * requiredProductFraction : 1800.00
     * commodityImag
     */

    private String prizeRuleCode;
    /**
     * Codes are kept as text; values like the sample ones exceed the int range, so parsing them
     * needs a long.
     */
    private String commodityCode;
    private String commodityClassCode;
    /**
     * Decimal text such as "1800.00", which callers parse before comparing or computing.
     */
    private String requiredProductFraction;
    private String commodityImag;

    public String getPrizeRuleCode() {
        return prizeRuleCode;
    }

    public void setPrizeRuleCode(String prizeRuleCode) {
        this.prizeRuleCode = prizeRuleCode;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityClassCode() {
        return commodityClassCode;
    }

    public void setCommodityClassCode(String commodityClassCode) {
        this.commodityClassCode = commodityClassCode;
    }

    public String getRequiredProductFraction() {
        return requiredProductFraction;
    }

    public void setRequiredProductFraction(String requiredProductFraction) {
        this.requiredProductFraction = requiredProductFraction;
    }

    public String getCommodityImag() {
        return commodityImag;
    }

    public void setCommodityImag(String commodityImag) {
        this.commodityImag = commodityImag;
    }
}
