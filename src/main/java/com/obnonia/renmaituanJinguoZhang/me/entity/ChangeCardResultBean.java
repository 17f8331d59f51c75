package com.obnonia.renmaituanJinguoZhang.me.entity;

public class ChangeCardResultBean {

    private String message;
    private String verifystatus;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVerifystatus() {
        return verifystatus;
    }

    public void setVerifystatus(String verifystatus) {
        this.verifystatus = verifystatus;
    }
}
