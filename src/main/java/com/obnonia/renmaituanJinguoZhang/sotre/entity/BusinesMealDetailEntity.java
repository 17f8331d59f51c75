/*
 * Read-only detail of a meal or cash-coupon package: its identity and owning business, three price
 * strings, purchase count, usage rules for holidays, weekends and times, a validity window,
 * welfare names, share info and a list of BusinesGoods contents. Every value is text, including
 * prices and counts, so any arithmetic needs parsing by the caller. It has no setters or
 * constructors, so fields stay null when the source data lacks them.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 业务--套餐--详情
 */
public class BusinesMealDetailEntity implements Serializable {

    private String code;
    private String name;
    private String icon;
    private String businessCode;
    private String businessName;
    private String cashCouponType;
    /**
     * price, purchasePrice and historyPurchasePrice are independent strings; nothing here relates
     * or validates them against each other.
     */
    private String price;
    private String purchasePrice;
    private String historyPurchasePrice;
    private String purchaseNumber;
    private String imgTextInfoPath;
    private String holidayUsr;
    private String weekendUsr;
    private String usrTime;
    private String usrRule;
    private String depicting;
    private String cashCouponExplain;
    /**
     * startTime and aeadTime are kept as given; no format or ordering between them is checked
     * here.
     */
    private String startTime;
    private String aeadTime;
    /**
     * The getter hands back this same array instance, so a caller that writes into it changes this
     * object.
     */
    private String[] welfareNames;
    /**
     * Share data is held as one nested object rather than flattened into fields here.
     */
    private ShareInfoResponseEntity shareInfoResponse;
    /**
     * Package contents; null when absent, and the getter returns the stored list itself.
     */
    private List<BusinesGoods> cashCouponContentRequests;



    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCashCouponType() {
        return cashCouponType;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getHistoryPurchasePrice() {
        return historyPurchasePrice;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getImgTextInfoPath() {
        return imgTextInfoPath;
    }

    public String getHolidayUsr() {
        return holidayUsr;
    }

    public String getWeekendUsr() {
        return weekendUsr;
    }

    public String getUsrTime() {
        return usrTime;
    }

    public String getUsrRule() {
        return usrRule;
    }

    public String getDepicting() {
        return depicting;
    }

    public String getCashCouponExplain() {
        return cashCouponExplain;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAeadTime() {
        return aeadTime;
    }

    public String[] getWelfareNames() {
        return welfareNames;
    }

    public List<BusinesGoods> getCashCouponContentRequests() {
        return cashCouponContentRequests;
    }

    public ShareInfoResponseEntity getShareInfoResponse() {
        return shareInfoResponse;
    }
}
