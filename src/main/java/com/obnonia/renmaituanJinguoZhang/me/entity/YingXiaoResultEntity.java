/*
 * Wraps a list of ContentBean entries, each a message text with a sent flag and an int audit
 * status. The list is null until set and is stored and returned as it is, so a change made through
 * either reference shows in both.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class YingXiaoResultEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String messageContent;
        /**
         * sendState and auditStatus are primitives, so an entry with neither set reads false and
         * 0.
         */
        private boolean sendState;
        private int auditStatus;

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public boolean isSendState() {
            return sendState;
        }

        public void setSendState(boolean sendState) {
            this.sendState = sendState;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
