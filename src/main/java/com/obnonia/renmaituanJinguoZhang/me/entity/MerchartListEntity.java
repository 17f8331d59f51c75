/*
 * Holds a totalPage count and a list of entries, each with a logo, name, distance, address,
 * avgRating, businessCode and a nested list of activities that carry only a name.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class MerchartListEntity {

    /**
     * A primitive int, so it is 0 when unset, which a pager cannot tell apart from a value of zero
     * pages.
     */
    private int totalPage;
    /**
     * Null until set, and the setter keeps the caller's list itself.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String logo;
        private String name;
        /**
         * distance and avgRating are strings, so sorting by them needs parsing; compared as text,
         * "10" sorts before "9".
         */
        private String distance;
        private String address;
        private String avgRating;
        private String businessCode;
        /**
         * May be null or empty. Each entry is an ActivityListBean, whose only field is a name.
         */
        private List<ActivityListBean> activityList;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAvgRating() {
            return avgRating;
        }

        public void setAvgRating(String avgRating) {
            this.avgRating = avgRating;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        /**
         * A static nested class, so it can be created without an outer ListBean instance.
         */
        public static class ActivityListBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
