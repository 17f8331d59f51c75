/*
 * Describes one play offered in a lottery: its name and code, the group and type codes that place
 * it, rule text in a full tagged form and a short form, an example, the prize range, a payout
 * figure, an integral id and the list of number-selection areas it uses. Only getters and setters;
 * the class decides nothing itself and keeps whatever values it is given.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:  玩法信息 实体类
 * {
 * "name": "二字复式",
 * "code": "f2f.f4f",
 * "typeCode": "js",
 * "inLotteryNo": "20180927002",
 * "playedGroupCode": "DWD",
 * "selectNum": null,
 * "info": "^\\d*(\\,\\d)*$\n从万位、千位中任意选择2个以上号码。",
 * "infoSimple": null,
 * "example": "当期开奖号码万位、千位中包含\u201c58\u201d即中奖",
 * "maxWin": 90000,
 * "minWin": 10000,
 * "playedNumberResponseList": [
 * ]
 * },
 */
public class SSCPlayedEntity implements Serializable {

    /**
     * 开奖信息
     */
    private String awardInfo;
    /**
     * 当前玩法 大类 名称
     */
    private String name;
    /**
     * 当前玩法code
     */
    private String code;
    /**
     * 当前玩法类型 如：js
     */
    private String typeCode;
    /**
     * 当前玩法 分组 code
     */
    private String playedGroupCode;
    /**
     * 当前玩法 选好号码，默认 null,如["f1f.f4f","f1f","f4f"],
     * 未定义个啥意思
     */
    private String selectNum;
    /**
     * 玩法说明详情，包含玩法规则，如：<br/>
     * <p>
     * <font color='#ff7e00'>1,12,123</font><br/><b>不定位</b>：<br/>
     * <p>
     * 从万位、千位、百位、十位、个位中任意1、2、3个位置上各选一个号码组成一注，所选号码与当期顺序摇出的 <p/>
     * 相应位置上的号码一致，即为中奖。<br/>
     */
    private String info;
    /**
     * 简单版的玩法说明，只包含玩法规则，如：<br/>
     * 从万位、千位、百位、十位、个位中任意1、2、3个位置上各选 一个号码组成一注，所选号码与当期顺序摇出的相应<br/>
     * 位置上的号码一致，即为中奖。<br/>
     */
    private String infoSimple;
    /**
     * 玩法演示，如："当期开奖号码万位、千位中包含\u201c58\u201d即中奖",<br/>
     */
    private String example;
    /**
     * 最大奖金，如：90000,<br/>
     */
    private int maxWin;
    /**
     * 最小奖金，如：10000,<br/>
     */
    private int minWin;
    /**
     * 整个集合的号码，如：
     * "playedNumberResponseList": [
     * ]
     */
    private List<SSCPlayedNumEntity> playedNumberResponseList;

    /**
     * 赔率，
     */
    private int reward;

    /**
     * 玩法类型，如乐享返点的id
     */
    private int integral;

    /**
     * Plain int, so it reads 0 whenever it was never set, and callers cannot tell 0 from absent.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getAwardInfo() {
        return awardInfo;
    }

    public void setAwardInfo(String awardInfo) {
        this.awardInfo = awardInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getPlayedGroupCode() {
        return playedGroupCode;
    }

    public void setPlayedGroupCode(String playedGroupCode) {
        this.playedGroupCode = playedGroupCode;
    }

    /**
     * A single String; this class does no parsing or splitting of it.
     */
    public String getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * As the sample at the top shows, info can start with a pattern line before the rule text, and
     * the field note shows it may also hold HTML tags and line breaks; nothing here separates
     * these parts.
     */
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfoSimple() {
        return infoSimple;
    }

    public void setInfoSimple(String infoSimple) {
        this.infoSimple = infoSimple;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    /**
     * With minWin this gives the prize range for the play, e.g. 90000 and 10000 in the sample;
     * both are ints and nothing here compares them.
     */
    public int getMaxWin() {
        return maxWin;
    }

    public void setMaxWin(int maxWin) {
        this.maxWin = maxWin;
    }

    public int getMinWin() {
        return minWin;
    }

    public void setMinWin(int minWin) {
        this.minWin = minWin;
    }

    /**
     * The selection areas for the play, one SSCPlayedNumEntity per area; it may be empty as in the
     * sample, or null if never set.
     */
    public List<SSCPlayedNumEntity> getPlayedNumberResponseList() {
        return playedNumberResponseList;
    }

    public void setPlayedNumberResponseList(List<SSCPlayedNumEntity> playedNumberResponseList) {
        this.playedNumberResponseList = playedNumberResponseList;
    }

    /**
     * An int like the prize fields, so only whole values can be stored.
     */
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
