/*
 * Holds what a lookup of a scanned payment code returns: the trade number, a subject text and the
 * seller's logo.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * A payment looked up from a scanned code: the seller and the trade number.
 */
public class TradeEntity {
    /**
     * The trade number as text, under the same name tradeOn that TradeMoneyEntity uses.
     */
    private String tradeOn;
    private String subject;
    private String sellerLogo;

    public String getTradeOn() {
        return tradeOn;
    }

    public void setTradeOn(String tradeOn) {
        this.tradeOn = tradeOn;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }
}
