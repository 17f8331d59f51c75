/*
 * Serializable record of one fare breakdown held in public double fields: starting price,
 * kilometre and far-kilometre fees, time, night, low-speed, parking and other charges, plus totals
 * and the driver's share. No method links the fields, so nothing here keeps total in step with its
 * parts.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

public class BudgetCost implements Serializable {

    //超远公里数费用
    public double farKilometreFee;
    //公里费用
    public double kilometreFee;
    public String createdUserId;
    //创建时间
    public long createdTime;
    public double counterRate;
    public long lastUpdateTime;
    //起步价
    public double startingPrice;
    //最终收款运费
    public double total;
    //保底
    public double baseAmount;
    //乘车时长
    public double travelTime;
    //天气
    public String weather;
    //司机应收
    public double driverReceivable;
    //行程费用
    public double travelFee;
    //加价金额
    public double additionalFee;
    //取消费
    public double cancelPrice;
    //加价
    public double additional;
    //高速费
    public double highFee;
    public String lastUpdateUserId;
    //浮动标准费用
    public double floating;
    //距离
    public double distance;
    //夜间费
    public double nightFee;
    //超远公里数
    public double farKilometre;
    public double customerCeward;
    //最低消费
    public double minimumConsumption;
    public double counterFee;
    /**
     * enableState is a boxed Boolean, so it can be null, and unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean enableState;
    public double floatFinalFee;
    //浮动费率
    public double floatRate;
    public double timeFee;
    //交易订单
    public String tradeOrder;
    public String dirverUserId;
    public double surcharge;
    public double lowSpeedTime;
    public double lowSpeedFee;
    public double luqiaoFee;
    public double parkingRateFee;
}
