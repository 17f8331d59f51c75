/*
 * Adds a page count to BillBean and returns its pay day as text.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * The driver's bill (wallet query): the bill summary of BillBean, whose nested DayTotalAmountsBean
 * and CompleteTrackOrdersDetailedsBean it shares, plus the page count of the paged query.
 */
public class DriverBillEntity extends BillBean {

    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * The pay day as text; null while none is set.
     */
    @Override
    public String getPlayMoneyDay() {
        // The override returns String, so BillBean's version returns String or a supertype;
        // holding it as Object and calling toString gives text either way.
        Object playMoneyDay = super.getPlayMoneyDay();
        return playMoneyDay == null ? null : playMoneyDay.toString();
    }
}
