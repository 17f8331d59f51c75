/*
 * Holds one bet as it is about to be placed: amount, chosen numbers, draw number, multiple, and
 * the play, group and type codes that identify the play. Only getters and setters; the amount is
 * not computed from the multiple here.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

/**
 * Description:  最终确定投注第一步
 */
public class SSCTouZhuEntity implements Serializable {

    /**
     * A boxed Integer, so amount and multiple are null until set, and unboxing them before then
     * throws NullPointerException.
     */
    private  Integer amount;//投注金额
    /**
     * "3,6"
     */
    private String betsNumber;//选择号码
    private String lotteryNo;//期号码
    private Integer multiple;//倍数
    /**
     * playedCode and playedName carry the same label, but they hold the play's code and its
     * display name respectively.
     */
    private String playedCode;//玩法类型字段1
    private String playedName;//玩法类型字段1
    private String playedGroupCode;//玩法类型字段2
    private String typeCode;//玩法类型字段3

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getBetsNumber() {
        return betsNumber;
    }

    public void setBetsNumber(String betsNumber) {
        this.betsNumber = betsNumber;
    }

    public String getLotteryNo() {
        return lotteryNo;
    }

    public void setLotteryNo(String lotteryNo) {
        this.lotteryNo = lotteryNo;
    }

    public Integer getMultiple() {
        return multiple;
    }

    public void setMultiple(Integer multiple) {
        this.multiple = multiple;
    }

    public String getPlayedCode() {
        return playedCode;
    }

    public void setPlayedCode(String playedCode) {
        this.playedCode = playedCode;
    }

    public String getPlayedName() {
        return playedName;
    }

    public void setPlayedName(String playedName) {
        this.playedName = playedName;
    }

    public String getPlayedGroupCode() {
        return playedGroupCode;
    }

    public void setPlayedGroupCode(String playedGroupCode) {
        this.playedGroupCode = playedGroupCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
