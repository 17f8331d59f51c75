/*
 * Holds one money record as text: a cost type, a received amount, separate date and time strings,
 * and a bank name and account.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so Java derives one from these fields and any change to
 * them alters it.
 */
public class DiscountBean implements Serializable {

    private String costType;
    /**
     * The amount is a String; any arithmetic on it needs a parse.
     */
    private String receiptsAmount;
    private String date;
    private String time;
    private String bankName;
    private String bankAccount;

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getReceiptsAmount() {
        return receiptsAmount;
    }

    public void setReceiptsAmount(String receiptsAmount) {
        this.receiptsAmount = receiptsAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
