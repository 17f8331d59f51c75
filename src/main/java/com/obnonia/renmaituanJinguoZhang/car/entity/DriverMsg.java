/*
 * Describes one driver message: title, content, times, a presentation code, a click flag,
 * animation settings, an activity name, an amount and a push code. Extending LitePal's DataSupport
 * lets each instance be saved to and loaded from the local database as a row of these fields.
 * Serializable lets it pass through Java serialization. getTitle and getContent turn a missing
 * value into an empty string; every other getter returns the field as stored.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 司机消息魔板
 */

public class DriverMsg extends DataSupport implements Serializable{
    private String title;
    private long time;
    private String content;
    private String presentation_code;
    /**
     * Like time and timestemp this is a long that defaults to 0 when never set. Nothing in this
     * class compares it to the current time.
     */
    private long failure_time;//失效时间
    /**
     * A primitive flag, so it reads false for a message that was never marked.
     */
    private boolean is_click;//是否已经点击过了
    private long timestemp;
    private boolean isAnimation;//标记是否为动画
    private String animationTemplet;
    private String activityName;
    /**
     * Kept as a double; it defaults to 0.0 when never set.
     */
    private double amount;
    private String pushCode;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Substitutes "" for null. For example, a message stored without a title yields blank text, so
     * a caller calling length() on the result gets 0 instead of a NullPointerException.
     */
    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        // Same null-to-"" rule as getTitle. The other String getters, such as getPushCode, can
        // still return null.
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPresentation_code() {
        return presentation_code;
    }

    public void setPresentation_code(String presentation_code) {
        this.presentation_code = presentation_code;
    }

    public long getFailure_time() {
        return failure_time;
    }

    public void setFailure_time(long failure_time) {
        this.failure_time = failure_time;
    }

    public boolean is_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    public long getTimestemp() {
        return timestemp;
    }

    public void setTimestemp(long timestemp) {
        this.timestemp = timestemp;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    public String getAnimationTemplet() {
        return animationTemplet;
    }

    public void setAnimationTemplet(String animationTemplet) {
        this.animationTemplet = animationTemplet;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }
}
