/*
 * Holds one chase bet entry: the bet fields also found in SSCTouZhuEntity, plus a single draw
 * number, a top prize, the bet money, a count used to skip or stop, and a yiLiLvMoney string. Only
 * getters and setters; no field is derived from another here.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

/**
 * Description: 追号实体
 */
public class SSCZhuiHaoEntity implements Serializable{


    /**
     * amount : 8
     * betsNumber : 4,9
     * lotteryNo : 20180906025
     * multiple : 4
     * playedCode : dxds
     * playedGroupCode : LHH
     * typeCode : xglhh
     */

    private String playedName;
    /**
     * Sits next to lotteryNo; both are draw-number strings set independently, and nothing here
     * keeps them in step.
     */
    private String singleLotteryNo;
    /**
     * All numeric fields are boxed Integers, null until set, and unboxing a null one throws
     * NullPointerException.
     */
    private Integer amount;
    private String betsNumber;//选择号码
    private String lotteryNo;//期号码
    private Integer multiple;//倍数
    private String playedCode;//玩法类型字段1
    private String playedGroupCode;//玩法类型字段2
    private String typeCode;//玩法类型字段3
    /**
     * reward and touMoney are separate from amount and this class does not relate them, so a
     * caller that changes one must update the others itself.
     */
    private Integer  reward; //最高奖金
    private Integer  touMoney; //投注金额
    /**
     * By its note, a count tied to skipping or stopping the chase; null means none was given.
     */
    private Integer  yilingNum; //跳过或停止 邀请人数
    /**
     * Unlike the other money-like fields this one is a String, so it is kept exactly as given.
     */
    private String yiLiLvMoney;

    public String getPlayedName() {
        return playedName;
    }

    public void setPlayedName(String playedName) {
        this.playedName = playedName;
    }

    public String getSingleLotteryNo() {
        return singleLotteryNo;
    }

    public void setSingleLotteryNo(String singleLotteryNo) {
        this.singleLotteryNo = singleLotteryNo;
    }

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

    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public Integer getTouMoney() {
        return touMoney;
    }

    public void setTouMoney(Integer touMoney) {
        this.touMoney = touMoney;
    }

    public Integer getYilingNum() {
        return yilingNum;
    }

    public void setYilingNum(Integer yilingNum) {
        this.yilingNum = yilingNum;
    }

    public String getYiLiLvMoney() {
        return yiLiLvMoney;
    }

    public void setYiLiLvMoney(String yiLiLvMoney) {
        this.yiLiLvMoney = yiLiLvMoney;
    }
}
