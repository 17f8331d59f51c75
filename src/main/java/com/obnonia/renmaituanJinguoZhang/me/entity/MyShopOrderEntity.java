/*
 * Holds a list of trade records under content, each with a create time, total amount, body,
 * subject, tradeOn, channel and trade status, all strings.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

public class MyShopOrderEntity {

    /**
     * The list is named content. It is null until setContent runs and is stored without copying.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * A time string, so ordering trades by it relies on the text's format.
         */
        private String tradeCreateTime;
        /**
         * A string amount, so summing orders needs parsing; for example, "5" and "3" give 8.0
         * after Double.parseDouble.
         */
        private String totalAmount;
        private String body;
        private String subject;
        private String tradeOn;
        private String channel;
        /**
         * tradeStatus and channel are free text, and nothing restricts them to a fixed set of
         * values.
         */
        private String tradeStatus;

        public String getTradeCreateTime() {
            return tradeCreateTime;
        }

        public void setTradeCreateTime(String tradeCreateTime) {
            this.tradeCreateTime = tradeCreateTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTradeOn() {
            return tradeOn;
        }

        public void setTradeOn(String tradeOn) {
            this.tradeOn = tradeOn;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
