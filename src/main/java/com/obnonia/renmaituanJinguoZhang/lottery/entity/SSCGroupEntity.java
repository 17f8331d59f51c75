/*
 * Holds one play group as received from the server: its merchant code and name, the plays it
 * contains, and omission data for its numbers, with the single most-omitted number kept apart from
 * the full list. It only stores values through getters and setters and computes nothing.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:  存储 玩法 分组名称以及code
 */
public class SSCGroupEntity implements Serializable {

    /**
     * 遗漏最大的号码信息属性
     */
    private SSCNumInfoEntity maxMissedNumberInfoResponse;

    /**
     * 遗漏 号码信息 属性
     */
    private List<SSCNumInfoEntity> numberInfoResponseList;

    /**
     * 当前组 具体玩法 list
     */
    private List<SSCPlayedGroupEntity> playedGroupResponseList;
    /**
     * "merchantCode": "2",
     * "merchantName": "足彩",
     */
    private String merchantCode;
    /**
     * Paired with merchantCode as in the sample above; both are plain strings, null until set, and
     * neither is checked or defaulted here.
     */
    private String merchantName;

    public SSCNumInfoEntity getMaxMissedNumberInfoResponse() {
        return maxMissedNumberInfoResponse;
    }

    public void setMaxMissedNumberInfoResponse(SSCNumInfoEntity maxMissedNumberInfoResponse) {
        this.maxMissedNumberInfoResponse = maxMissedNumberInfoResponse;
    }

    public List<SSCNumInfoEntity> getNumberInfoResponseList() {
        return numberInfoResponseList;
    }

    public void setNumberInfoResponseList(List<SSCNumInfoEntity> numberInfoResponseList) {
        this.numberInfoResponseList = numberInfoResponseList;
    }

    /**
     * Returns the stored list itself, not a copy made here, so changes by the caller show up in
     * this object.
     */
    public List<SSCPlayedGroupEntity> getPlayedGroupResponseList() {
        return playedGroupResponseList;
    }

    public void setPlayedGroupResponseList(List<SSCPlayedGroupEntity> playedGroupResponseList) {
        this.playedGroupResponseList = playedGroupResponseList;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

}
