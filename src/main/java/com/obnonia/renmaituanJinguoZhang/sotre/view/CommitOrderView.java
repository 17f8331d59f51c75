package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.MealInstruction;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.ShoppingCouponsEntity;

/**
 * Same shape as ClearingView, but it supplies a ShoppingCouponsEntity. The five calcResult strings
 * carry no names here.
 */
public interface CommitOrderView extends MvpView {
    /**
     * 用餐说明数据
     *
     * @param mealInstruction
     */
    void getMealInsturction(MealInstruction mealInstruction);

    /**
     * 获取外面传入的数据
     */
    ShoppingCouponsEntity getCommit();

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
     * @param s1
     * @param s2
     * @param s3
     * @param s4
     */
    void calcResult(String s, String s1, String s2, String s3, String s4);
}
