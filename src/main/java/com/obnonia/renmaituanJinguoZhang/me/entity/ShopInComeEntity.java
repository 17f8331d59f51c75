/*
 * Holds a double sum and a list of entries, each with a title, a value, a created time and a
 * merchantAccountLogType, all strings.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class ShopInComeEntity {

    /**
     * sum is a double, 0.0 when unset, while each entry's value is a String. Nothing here checks
     * that the entries add up to sum.
     */
    private double sum;
    /**
     * Null until setList runs.
     */
    private List<ListBean> list;

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String title;
        private String value;
        private String createdTime;
        /**
         * A string type tag, and nothing here limits it to known values.
         */
        private String merchantAccountLogType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getMerchantAccountLogType() {
            return merchantAccountLogType;
        }

        public void setMerchantAccountLogType(String merchantAccountLogType) {
            this.merchantAccountLogType = merchantAccountLogType;
        }
    }
}
