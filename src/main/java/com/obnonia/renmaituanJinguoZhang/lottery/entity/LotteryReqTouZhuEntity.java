/*
 * Serializable request body for placing bets. It holds the nickname, whether chasing stops after a
 * win, one order entry per product, whether smart chasing is on and how many periods to chase.
 * Field and accessor names mirror the keys of the sample body above, so keep them in step with
 * those keys.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryReqTouZhuEntity implements Serializable {

    // "nick":"aaa",
    // "afterWinningStop":true,
    // "betsCreateRequests":[{
    // "chaseBeginNo":"1",
    // "bettingAmount":1,
    // "stakeNumber":1,
    // "selectNumber":"1,2",
    // "commodityCode":"1",
    // "areaCode":"1"}],
    // "intelligentTracing":true,
    // "tracingNumberNo":2

    private String nick;
    /**
     * Defaults to false, so chasing continues after a win unless this is set.
     */
    private boolean afterWinningStop;//是否中奖后停止追号
    /**
     * Null until set; each element carries one product's fields, as the sample's entries with
     * selectNumber and stakeNumber show.
     */
    private List<SSCTouZhuEntity> betsCreateRequests;//本次所有产品下单信息
    private boolean intelligentTracing;//(boolean) 是否是智能追号
    /**
     * Defaults to 0 when not set.
     */
    private int tracingNumberNo;//(int) 追号期数

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public boolean isAfterWinningStop() {
        return afterWinningStop;
    }

    public void setAfterWinningStop(boolean afterWinningStop) {
        this.afterWinningStop = afterWinningStop;
    }

    public List<SSCTouZhuEntity> getBetsCreateRequests() {
        return betsCreateRequests;
    }

    public void setBetsCreateRequests(List<SSCTouZhuEntity> betsCreateRequests) {
        this.betsCreateRequests = betsCreateRequests;
    }

    public boolean isIntelligentTracing() {
        return intelligentTracing;
    }

    public void setIntelligentTracing(boolean intelligentTracing) {
        this.intelligentTracing = intelligentTracing;
    }

    public int getTracingNumberNo() {
        return tracingNumberNo;
    }

    public void setTracingNumberNo(int tracingNumberNo) {
        this.tracingNumberNo = tracingNumberNo;
    }
}
