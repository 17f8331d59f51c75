/*
 * Describes one selection area of a play: the positions it covers, their labels, the numbers
 * offered and related play codes, each kept as a digit or comma-separated string. It has no field
 * for the direct or recommend keys shown in the sample.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;

/**
 * Description:
 * "direct": "1",
 * "position": "01234",
 * "region": "万,千,百,十,个",
 * "recommend": "1",
 * "selectNum": "0,1,2,3,4,5,6,7,8,9",
 * "syncDirection": "firstPlace",
 * "playedCode": "wx,wu,wp,wh,wg",
 */
public class SSCPlayedNumEntity implements Serializable {

    /**
     * 位置，如：“01234”<br/>
     */
    private String position;
    /**
     * 区域，如：“万,千,百,十,个”<br/>
     */
    private String region;
    /**
     * 选择号码，如：“0,1,2,3,4,5,6,7,8,9<br/>
     */
    private String selectNum;
    /**
     * 待定，如："firstPlace,<br/>
     */
    private String syncDirection;
    /**
     * 玩法区域中涉及的玩法code，如："wx,wu,wp,wh,<br/>
     */
    private String playedCode;
    /**
     * 激活
     */
    private int activate;

    /**
     * In the sample, position digits and region labels line up by order: 01234 with 万,千,百,十,个, so
     * digit 0 is the 万 slot.
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The offered numbers as one comma-separated string, e.g. 0,1,2,3,4,5,6,7,8,9 gives ten
     * choices; splitting is left to callers.
     */
    public String getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public String getSyncDirection() {
        return syncDirection;
    }

    public void setSyncDirection(String syncDirection) {
        this.syncDirection = syncDirection;
    }

    public String getPlayedCode() {
        return playedCode;
    }

    public void setPlayedCode(String playedCode) {
        this.playedCode = playedCode;
    }

    /**
     * An int flag that reads 0 until set.
     */
    public int getActivate() {
        return activate;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }
}
