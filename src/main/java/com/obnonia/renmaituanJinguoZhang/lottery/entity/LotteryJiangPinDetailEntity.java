/*
 * Wraps a single result whose class inherits every field and accessor of LotteryJiangPinEntity's
 * row type and adds four string fields. Because of that inheritance, code written against
 * LotteryJiangPinEntity.ResultBean.ContentBean accepts the detail result as it is. Changes to the
 * parent row type therefore change this class too.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

public class LotteryJiangPinDetailEntity {

    /**
     * Null until setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** One prize in detail: the fields of a LotteryJiangPinEntity row, the delivery and its time. */
    public static class ResultBean extends LotteryJiangPinEntity.ResultBean.ContentBean {

        private String consignee;
        private String recipientPhone;
        private String recipientAddress;
        /**
         * Kept as a string, so no date parsing happens in this class.
         */
        private String createdTime;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
        }

        public String getRecipientAddress() {
            return recipientAddress;
        }

        public void setRecipientAddress(String recipientAddress) {
            this.recipientAddress = recipientAddress;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
