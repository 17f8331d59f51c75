/*
 * Describes a bank card by its bank, province, city and logo, all kept as plain strings with no
 * checks.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class BankCardInfoBean {

    private String bank;
    private String province;
    private String city;
    /**
     * The logo is held as a string only, and nothing here loads or checks it.
     */
    private String logo;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
