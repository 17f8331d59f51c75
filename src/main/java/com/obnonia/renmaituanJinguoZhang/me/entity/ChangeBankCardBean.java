/*
 * Adds one String id on top of UploadBankCardBean's fields.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * The body of a bank card change: the fields of UploadBankCardBean plus the card's id.
 */
public class ChangeBankCardBean extends UploadBankCardBean {

    /**
     * A String here, while GetAddressResultBean keeps its id as an int.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
