/*
 * Declares the driver account operations: profile, trips, identity checks, ratings and rating
 * labels, vehicle authentication and switching, bills, deal rates, online status, order fees and
 * payment reminders. Every method except getEvaluateInfo takes a NetCallback<String> first and
 * returns nothing, so its result arrives through that callback. getEvaluateInfo instead returns a
 * filtered list directly.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.car.entity.CarAuthEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

import java.util.List;

/**
 * Paging parameters are not in the same order everywhere: getMyTripOrder takes size then page,
 * while getDriverBill and getDriverDiscountHistory take page then size. Swapping them silently
 * sends the wrong values.
 */
public interface DriverModel {

    /**
     * 获取司机信息
     */
    void getDriverInfo(NetCallback<String> netCallback);

    /**
     * 更新司机信息
     */
    void updateDriverInfo(NetCallback<String> netCallback, DriverDetailEntity.DriverBean driverInfoEntity);

    /**
     * 我的主页-----我的行程
     */
    void getMyTripOrder(NetCallback<String> netCallback, int size,
                        int page);

    /**
     * 完善信息 验证身份证
     */
    void validateIdcard(NetCallback<String> netCallback, String idCard);


    /**
     * 我的页面  获取司机的身份信息
     */
    void validateDriverIdcard(NetCallback<String> netCallback, String idCode);


    /**
     * 提交评价详情
     */
    void subEvaluateDetails(NetCallback<String> netCallback, String content);

    /**
     * 获取司机评价标签
     */
    void getOrderEvaluateDetails(NetCallback<String> netCallback, String lableType, Context context);

    /**
     * 获取评价详情
     */
    List<EvaluateEntity.EvaluationLablesBean> getEvaluateInfo(float rating, EvaluateEntity mEvaluateEntity);

    /**
     * 保存司机的认证信息
     */
    void saveCarAuthInfo(NetCallback<String> netCallback, CarAuthEntity carAuthEntity);

    /**
     * 获取司机趟次统计数据
     */
    void getEvaluationStatistics(NetCallback<String> netCallback);

    /**
     * 获取司机评价等级
     */
    void getEvaluateGrade(NetCallback<String> netCallback);

    /**
     * 获取当前车辆信息
     *
     * @param userId 用户Id
     */
    void getMyCar(NetCallback<String> netCallback, String userId);

    /**
     * 司机切换车辆
     */
    void switchCar(NetCallback<String> netCallback, String carCode);

    /**
     * 查询司机账单
     *
     * @param type      查询周期
     */
    void getDriverBill(NetCallback<String> netCallback, String type, long startDate, long endDate, int page, int size);


    /**
     * 司机对账单
     */
    void getDriverDiscountHistory(NetCallback<String> netCallback, int page, int size);

    /**
     * 司机每日成交率查询
     *
     * @param date     时间
     */
    void getDriverDealRate(NetCallback<String> netCallback, String date, boolean bespeak);

    /**
     * 司机在线离线
     */
    void getDriversStatus(NetCallback<String> netCallback);

    /**
     * 订单费用信息显示
     */
    void getOrderFeeInfo(NetCallback<String> netCallback, String code);

    /**
     * 司机催促支付
     */
    void urgePay(NetCallback<String> netCallback, String orderCode);
}
