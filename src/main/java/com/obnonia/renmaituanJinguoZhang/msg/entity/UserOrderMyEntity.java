/*
 * Wraps the list of a user's trades; each element adds receiptAmount to the trade fields it
 * inherits.
 */
package com.obnonia.renmaituanJinguoZhang.msg.entity;

import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopOrderEntity;

import java.util.List;

public class UserOrderMyEntity {

    /**
     * Null until set. getContent returns this same list, so changes made through it are seen by
     * every holder.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /** A trade of the user: the fields of MyShopOrderEntity's trade plus the amount received. */
    public static class ContentBean extends MyShopOrderEntity.ContentBean {

        /**
         * Kept as text, so no number parsing or rounding happens here.
         */
        private String receiptAmount;

        public String getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(String receiptAmount) {
            this.receiptAmount = receiptAmount;
        }
    }
}
