package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the members of a group.
 */
public class PingTuanUserEntity implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String nike;
        private String avatar;
        private String createdTime;
        private String createdUserId;
        private String ciaName;
        private boolean captainState;

        public String getNike() {
            return nike;
        }

        public void setNike(String nike) {
            this.nike = nike;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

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

        public boolean isCaptainState() {
            return captainState;
        }

        public void setCaptainState(boolean captainState) {
            this.captainState = captainState;
        }
    }
}
