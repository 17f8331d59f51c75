/*
 * Serializable wrapper around a list of member rows. Each row keeps every field inherited from
 * PingTuanDetailEntity's member bean and adds two strings, both null until set.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the members of a group.
 */
public class PingTuanUserEntity implements Serializable {
    /**
     * Null until setContent is called; an absent list is not turned into an empty one.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /** A member: the fields of PingTuanDetailEntity's member plus the user id and name. */
    public static class ContentBean extends PingTuanDetailEntity.GroupOrdersDetailedsBean
            implements Serializable {
        /**
         * Both added fields are plain strings whose setters perform no checks.
         */
        private String createdUserId;
        private String ciaName;

        public String getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public String getCiaName() {
            return ciaName;
        }

        public void setCiaName(String ciaName) {
            this.ciaName = ciaName;
        }
    }
}
