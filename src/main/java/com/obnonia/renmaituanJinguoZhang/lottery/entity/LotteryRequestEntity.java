/*
 * Serializable bundle for one pending bet line. It holds totals for stakes, cost and periods as
 * text, the two levels of the chosen play, an id, a previous play name and the picked numbers.
 * touzhuMap uses the same shape that LotteryEntityUtil.doShake fills: position text mapped to a
 * map of number text to the same text.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class LotteryRequestEntity implements Serializable {


    private String allZhu;//总共多少注
    private String allMoney;//总共多少钱
    private String tzNumber;//总共多少期
    private List<String> listnum;
    /**
     * Top-level play group, paired with twoPop, the play inside it, whose type is the one doShake
     * reads its number list from.
     */
    private SSCPlayedGroupEntity onePop;
    private SSCPlayedEntity twoPop;
    /**
     * Defaults to 0 until set.
     */
    private int id;
    private String oneGradeName;//旧的玩法名称
    //号码对象的自己定义的选则的号码列表
    private LinkedHashMap<String, LinkedHashMap<String, String>> touzhuMap;//投注额号码

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this entity.
     */
    public LinkedHashMap<String, LinkedHashMap<String, String>> getTouzhuMap() {
        return touzhuMap;
    }

    public void setTouzhuMap(LinkedHashMap<String, LinkedHashMap<String, String>> touzhuMap) {
        this.touzhuMap = touzhuMap;
    }

    public String getTzNumber() {
        return tzNumber;
    }

    public void setTzNumber(String tzNumber) {
        this.tzNumber = tzNumber;
    }

    public SSCPlayedGroupEntity getOnePop() {
        return onePop;
    }

    public void setOnePop(SSCPlayedGroupEntity onePop) {
        this.onePop = onePop;
    }

    public SSCPlayedEntity getTwoPop() {
        return twoPop;
    }

    public void setTwoPop(SSCPlayedEntity twoPop) {
        this.twoPop = twoPop;
    }

    public String getOneGradeName() {
        return oneGradeName;
    }

    public void setOneGradeName(String oneGradeName) {
        this.oneGradeName = oneGradeName;
    }

    public String getAllZhu() {
        return allZhu;
    }

    public void setAllZhu(String allZhu) {
        this.allZhu = allZhu;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public List<String> getListnum() {
        return listnum;
    }

    public void setListnum(List<String> listnum) {
        this.listnum = listnum;
    }
}
