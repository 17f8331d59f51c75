package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.MealInstruction;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ShoppingEntity;

/**
 * Checkout view. It supplies the ShoppingEntity to submit and receives meal notes, new order
 * details, and calculated amounts as strings.
 */
public interface ClearingView extends MvpView {
    /**
     * 用餐说明数据
     *
     * @param mealInstruction
     */
    void getMealInsturction(MealInstruction mealInstruction);

    /**
     * 获取外面传入的数据
     */
    ShoppingEntity getCommit();

    /**
     * 创建订单
     *
     * @param url
     * @param orderid
     * @param type
     */
    void createOrder(String url, String orderid, String type);

    /**
     * 计算结果
     *
     * @param s
     * @param actualAmount
     * @param couponValue
     * @param discountAmount
     * @param couponId
     */
    void calcResult(String s, String actualAmount, String couponValue, String discountAmount, String couponId);
}
