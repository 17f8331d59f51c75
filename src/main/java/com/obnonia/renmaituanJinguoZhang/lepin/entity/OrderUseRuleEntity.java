/*
 * Holds a coupon's usage rules: two long times, a rule text, a usage-time text, and flags for
 * weekend and holiday use. It is a serializable bean with no logic.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;

public class OrderUseRuleEntity implements Serializable {
    /**
     * aeadTime : 13213213
     * usrRule : 不可叠加使用
     * usrTime : 不限时
     * weekendUsr : false
     * startTime : 13213213
     * holidayUsr : false
     */

    private long aeadTime;
    private String usrRule;
    private String usrTime;
    /**
     * A primitive boolean, so it reads false until set, as holidayUsr does. Unset and disallowed
     * therefore look the same.
     */
    private boolean weekendUsr;
    /**
     * A long that reads 0 until set, as aeadTime does. No time unit is fixed by this class.
     */
    private long startTime;
    private boolean holidayUsr;

    public long getAeadTime() {
        return aeadTime;
    }

    public void setAeadTime(long aeadTime) {
        this.aeadTime = aeadTime;
    }

    public String getUsrRule() {
        return usrRule;
    }

    public void setUsrRule(String usrRule) {
        this.usrRule = usrRule;
    }

    public String getUsrTime() {
        return usrTime;
    }

    public void setUsrTime(String usrTime) {
        this.usrTime = usrTime;
    }

    public boolean isWeekendUsr() {
        return weekendUsr;
    }

    public void setWeekendUsr(boolean weekendUsr) {
        this.weekendUsr = weekendUsr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isHolidayUsr() {
        return holidayUsr;
    }

    public void setHolidayUsr(boolean holidayUsr) {
        this.holidayUsr = holidayUsr;
    }
}
