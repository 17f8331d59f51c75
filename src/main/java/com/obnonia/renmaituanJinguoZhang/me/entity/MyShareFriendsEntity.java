/*
 * Holds a count, a double money total and a list of entries, each with a headPortrait, nike,
 * createdDate and money string.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class MyShareFriendsEntity {

    /**
     * A primitive int that is 0 when unset. Nothing here keeps it equal to list.size().
     */
    private int number;
    /**
     * The total is a double while each entry's money is a String. Checking the total against the
     * entries needs parsing, and the result may differ by floating point rounding.
     */
    private double money;
    private List<ListBean> list;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String headPortrait;
        /**
         * The accessors keep the nike spelling, so code must call getNike and setNike.
         */
        private String nike;
        private String createdDate;
        private String money;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNike() {
            return nike;
        }

        public void setNike(String nike) {
            this.nike = nike;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
