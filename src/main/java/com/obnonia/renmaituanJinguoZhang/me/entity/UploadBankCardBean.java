/*
 * Holds five strings describing a bank card (branch, bank name, card number, mobile and logo) with
 * plain accessors and no checks. UsreBankCardResultBean extends it, so a member added here also
 * appears there.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class UploadBankCardBean {

    private String bankBranch;
    private String bankName;
    /**
     * cardNo is a string, so leading zeros and its length survive as given; nothing here masks or
     * validates it.
     */
    private String cardNo;
    private String mobile;
    private String bankLogo;

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }
}
