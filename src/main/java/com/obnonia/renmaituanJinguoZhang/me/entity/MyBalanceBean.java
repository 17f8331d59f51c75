/*
 * Holds a set of balance values as public fields that also have getters and setters, so reading or
 * writing either way touches the same value. Every amount is kept as a String, so no parsing,
 * rounding or range check happens here. An unset amount reads as null, and status, the only
 * non-String field, reads as false until set.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class MyBalanceBean {
    public String money;
    public String totalAssets;//资产零钱总额

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String integral;//积分零钱总额


    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String platformAward;//平台奖励金


    public String getPlatformAward() {
        return platformAward;
    }

    public void setPlatformAward(String platformAward) {
        this.platformAward = platformAward;
    }

    /**
     * minMoney is stored as text like the other amounts, so any comparison against it has to parse
     * it first. A null or non-numeric value is left for the caller to handle.
     */
    public String minMoney;


    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String merchantRebate;

    public String getMerchantRebate() {
        return merchantRebate;
    }

    public void setMerchantRebate(String merchantRebate) {
        this.merchantRebate = merchantRebate;
    }


    public String balanceId;

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    public String gameCurrency;//游戏币总额


    public String getGameCurrency() {
        return gameCurrency;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }
}
