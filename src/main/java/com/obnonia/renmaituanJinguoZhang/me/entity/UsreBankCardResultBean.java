/*
 * Adds an int card id, 0 until set, and a cardholder string, null until set, to the five card
 * strings it inherits from UploadBankCardBean.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * The user's bank card: UploadBankCardBean's bank and card fields plus its id and holder.
 */
public class UsreBankCardResultBean extends UploadBankCardBean {

    private int bankCardId;
    private String cardholder;

    public int getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }
}
