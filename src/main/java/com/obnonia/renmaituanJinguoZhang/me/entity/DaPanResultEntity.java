/*
 * Holds one summary of thaw and inflow figures plus a list of entries, all as strings read and
 * written through getters and setters. The totals and rates sit beside the list, and nothing here
 * computes one from the other, so the sums need not agree with the entries.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every field, including the list, starts null, and setters store what they are given without
 * conversion or copying, so a rate like "0.5%" is returned exactly as stored.
 */
public class DaPanResultEntity implements Serializable {

    /**
     * thawRate : string
     * inflowSum : string
     * thawSum : string
     * integralSerialNumber : string
     * inflowRate : string
     * integralSerialNumberMantissa : string
     */

    private String thawRate;
    private String inflowSum;
    private String thawSum;
    private String integralSerialNumber;
    private String inflowRate;
    private String integralSerialNumberMantissa;
    /**
     * The list reference is shared with whoever set it; a caller that never calls setList gets
     * null from getList and must check before iterating.
     */
    private List<ListBean> list;

    public String getThawRate() {
        return thawRate;
    }

    public void setThawRate(String thawRate) {
        this.thawRate = thawRate;
    }

    public String getInflowSum() {
        return inflowSum;
    }

    public void setInflowSum(String inflowSum) {
        this.inflowSum = inflowSum;
    }

    public String getThawSum() {
        return thawSum;
    }

    public void setThawSum(String thawSum) {
        this.thawSum = thawSum;
    }

    public String getIntegralSerialNumber() {
        return integralSerialNumber;
    }

    public void setIntegralSerialNumber(String integralSerialNumber) {
        this.integralSerialNumber = integralSerialNumber;
    }

    public String getInflowRate() {
        return inflowRate;
    }

    public void setInflowRate(String inflowRate) {
        this.inflowRate = inflowRate;
    }

    public String getIntegralSerialNumberMantissa() {
        return integralSerialNumberMantissa;
    }

    public void setIntegralSerialNumberMantissa(String integralSerialNumberMantissa) {
        this.integralSerialNumberMantissa = integralSerialNumberMantissa;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One list entry: inflow and thaw integral numbers as strings plus a time string, with plain
     * accessors and no parsing.
     */
    public static class ListBean {
        /**
         * inflowIntegralNumber : string
         * thawIntegralNumber : string
         */

        private String inflowIntegralNumber;
        private String thawIntegralNumber;
        /**
         * time is not among the keys in the block above; its format is whatever the filler
         * supplied.
         */
        private String time;

        public String getInflowIntegralNumber() {
            return inflowIntegralNumber;
        }

        public void setInflowIntegralNumber(String inflowIntegralNumber) {
            this.inflowIntegralNumber = inflowIntegralNumber;
        }

        public String getThawIntegralNumber() {
            return thawIntegralNumber;
        }

        public void setThawIntegralNumber(String thawIntegralNumber) {
            this.thawIntegralNumber = thawIntegralNumber;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
