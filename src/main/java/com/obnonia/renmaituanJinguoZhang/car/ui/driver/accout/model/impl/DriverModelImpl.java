/*
 * Implements the driver account operations, mostly as HTTP requests. Each networked method builds
 * its request through the chained client from getNetClient: it sets the request type, an optional
 * json body type, the API path and the parameters, then calls send with the caller's callback,
 * which receives the reply. Several methods take the driver's identity from the global
 * ConstantUtil.USERREALPHONE rather than from an argument. updateDriverInfo and saveCarAuthInfo
 * can report failure at once through onFail without sending anything. getOrderEvaluateDetails can
 * answer from a cached file, and getEvaluateInfo does no I/O at all.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.impl;

import android.content.Context;
import android.util.Log;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarAuthEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolFile;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

import java.util.ArrayList;
import java.util.List;

/**
 * getNetClient is not defined here and comes from BaseModel.
 */
public class DriverModelImpl extends BaseModel implements DriverModel {

    /**
     * 获取司机信息
     */
    @Override
    public void getDriverInfo(NetCallback netCallback) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("taxi/api/drivers/query-driver-info")
                .send(netCallback);
    }

    /**
     * 更新司机信息
     */
    @Override
    public void updateDriverInfo(NetCallback<String> netCallback, DriverDetailEntity.DriverBean driverInfoEntity) {
        // The user id on the passed entity is overwritten with the global phone value, so the
        // caller's object is changed. When that value is empty, no request is sent and the
        // callback's onFail is called immediately with the server_clouds message.
        if (!StringUtils.isEmptyString(ConstantUtil.USERREALPHONE)) {
            driverInfoEntity.setUserId(ConstantUtil.USERREALPHONE);
            // The whole entity is serialized to JSON and sent as the request body, matching the
            // json parameter type set below.
            String jsonStr = JsonAnalysis.GsonString(driverInfoEntity);
            getNetClient().setRequestType(NetClient.RequestType.POST)
                    .setParamType("json")
                    .requestApi("taxi/api/drivers/Updates")
                    .addParams(jsonStr)
                    .send(netCallback);
        } else {
            netCallback.onFail(MyApplication.getContext().getString(R.string.server_clouds));

        }
    }

    /**
     * 我的主页-----我的行程
     */
    @Override
    public void getMyTripOrder(NetCallback<String> netCallback, int size, int page) {
        // Numbers are sent as strings, so page 2 and size 10 become "2" and "10". The driver id is
        // the global phone value, not an argument.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/TradeOrders-by-driever")
                .addParams("driverUserId", ConstantUtil.USERREALPHONE)
                .addParams("size", size + "")
                .addParams("page", page + "")
                .send(netCallback);
    }

    /**
     * 完善信息 验证身份证
     */
    @Override
    public void validateIdcard(NetCallback<String> netCallback, String idCard) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/drivers/validate-id-code")
                .addParams("idCode", idCard)
                .send(netCallback);
    }

    /**
     * 我的页面  获取司机的身份信息
     */
    @Override
    public void validateDriverIdcard(NetCallback<String> netCallback, String idCode) {
        // Uses the uaa service prefix, while the other requests here use the taxi or distribute
        // prefixes.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("uaa/api/authentications/verify-id-card")
                .addParams("identity", idCode)
                .send(netCallback);

    }

    /**
     * 提交评价详情
     */
    @Override
    public void subEvaluateDetails(NetCallback<String> netCallback, String content) {
        // content must already be a JSON string; it is sent unchanged as the body.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("taxi/api/evaluates/commit-evaluate")
                .addParams(content)
                .send(netCallback);
    }

    /**
     * 获取司机评价标签，无需更新且本地有缓存时读取本地文件
     */
    @Override
    public void getOrderEvaluateDetails(NetCallback<String> netCallback, String lableType, android.content.Context context) {
        // The cache file is named after the label type under the SD card path, so label type 1
        // maps to "<sdcard>/1.txt".
        String filePath = ToolFile.gainSDCardPath() + "/" + lableType + ".txt";
        // The flag defaults to true when it has never been stored, so the first call always goes
        // to the network.
        boolean isUpdate = (Boolean) ToolSp.get(context, "isUpdateEvaluate", true);
        Log.e("DriverModeImpl", isUpdate + "===getOrderEvaluateDetails===" + filePath + "===isExsit======" + ToolFile.isExsit(filePath));
        // The local file is read only when no update is flagged and the file exists; otherwise the
        // labels are fetched. This method only reads the cache and never writes it or changes the
        // flag.
        if (!isUpdate && ToolFile.isExsit(filePath)) {
            ToolFile.read(filePath, netCallback, context);
        } else {
            getNetClient().setRequestType(NetClient.RequestType.GET)
                    .requestApi("taxi/api/EvaluationLable/lables-by-lableType")
                    .addParams("lableType", lableType)
                    .send(netCallback);
        }
    }

    /**
     * 获取评价详情
     */
    @Override
    public List<EvaluateEntity.EvaluationLablesBean> getEvaluateInfo(float rating, EvaluateEntity mEvaluateEntity) {
        // Labels are chosen by rating: below 5 keeps grade-0 labels, and 5 or more keeps grade-1
        // labels. For example, 4.5 selects grade 0 and 5.0 selects grade 1, and labels of any
        // other grade are left out.
        List<EvaluateEntity.EvaluationLablesBean> mList = new ArrayList<>();

        if (rating < 5) {
            for (int i = 0; i < mEvaluateEntity.getEvaluationLables().size(); i++) {

                if (mEvaluateEntity.getEvaluationLables().get(i).getGrade() == 0) {

                    // The returned items are the entity's own beans, so clearing the selection
                    // here also clears it inside mEvaluateEntity.
                    mEvaluateEntity.getEvaluationLables().get(i).setChooise(false);

                    mList.add(mEvaluateEntity.getEvaluationLables().get(i));

                }
            }

        } else {
            for (int i = 0; i < mEvaluateEntity.getEvaluationLables().size(); i++) {
                if (mEvaluateEntity.getEvaluationLables().get(i).getGrade() == 1) {
                    mEvaluateEntity.getEvaluationLables().get(i).setChooise(false);
                    mList.add(mEvaluateEntity.getEvaluationLables().get(i));
                }
            }

        }

        return mList;
    }

    /**
     * 保存司机的认证信息
     */
    @Override
    public void saveCarAuthInfo(NetCallback<String> netCallback, CarAuthEntity carAuthEntity) {
        // A null entity produces an immediate onFail with the data_error message and no request.
        // Otherwise the user id is overwritten with the global phone value before serializing.
        if (carAuthEntity != null) {
            carAuthEntity.setUserId(ConstantUtil.USERREALPHONE);
            String jsonStr = JsonAnalysis.GsonString(carAuthEntity);
            getNetClient().setRequestType(NetClient.RequestType.POST)
                    .setParamType("json")
                    .requestApi("taxi/api/driver-authentications/Add-Authentications")
                    .addParams(jsonStr)
                    .send(netCallback);
        } else {
            netCallback.onFail(MyApplication.getContext().getString(R.string.data_error));
        }
    }

    /**
     * 获取司机趟次统计数据
     */
    @Override
    public void getEvaluationStatistics(NetCallback<String> netCallback) {
        // The driver's phone value is sent under the key "id" rather than "userId".
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/driverServer-Statistics")
                .addParams("id", ConstantUtil.USERREALPHONE)
                .send(netCallback);
    }

    /**
     * 获取司机评价等级
     */
    @Override
    public void getEvaluateGrade(NetCallback<String> netCallback) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("taxi/api/drivers/driver-evaluateGrade")
                .send(netCallback);
    }

    /**
     * 获取当前车辆信息
     *
     * @param userId 用户Id
     */
    @Override
    public void getMyCar(NetCallback<String> netCallback, String userId) {
        // Unlike most methods here, the user id comes from the argument instead of the global
        // phone value.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/driver-authentications/query-Authentication-Info ")
                .addParams("userId", userId)
                .send(netCallback);
    }

    /**
     * 切换当前车辆信息
     */
    @Override
    public void switchCar(NetCallback<String> netCallback, String carCode) {
        // Sends the global phone value as userId together with the target car code as query
        // parameters.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("taxi/api/admin/drivers/switch-Vehicle")
                .addParams("userId", ConstantUtil.USERREALPHONE)
                .addParams("carCode", carCode)
                .send(netCallback);
    }

    /**
     * 查询司机账单
     *
     * @param type      查询周期
     */
    @Override
    public void getDriverBill(NetCallback<String> netCallback, String type, long startDate, long endDate, int page, int size) {
        // Dates are sent as the decimal text of the long values; page and size are converted the
        // same way.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("taxi/api/complete-track-orders/find-driver-bill")
                .addParams("type", type)
                .addParams("startDate", startDate + "")
                .addParams("endDate", endDate + "")
                .addParams("page", page + "")
                .addParams("size", size + "")
                .send(netCallback);
    }

    /**
     * 司机对账单
     */
    @Override
    public void getDriverDiscountHistory(NetCallback<String> netCallback, int page, int size) {
        // Only paging is sent; the driver is not named in the parameters.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("taxi/api/complete-track-orders/find-expenditure-detailed")
                .addParams("page", page + "")
                .addParams("size", size + "")
                .send(netCallback);
    }

    /**
     * 司机在线离线
     */
    @Override
    public void getDriversStatus(NetCallback<String> netCallback) {
        // No parameters are sent, and the request goes to the distribute service prefix.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("distribute/api/drivers/status")
                .send(netCallback);
    }

    /**
     * 司机催促支付
     */
    @Override
    public void urgePay(NetCallback<String> netCallback, String orderCode) {
        // Sends only the order code; the reminder targets whichever user that order belongs to on
        // the server.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder/dirver-reminder-user-payment")
                .addParams("orderCode", orderCode)
                .send(netCallback);
    }

    /**
     * 司机每日成交率查询
     *
     * @param date     时间
     */
    @Override
    public void getDriverDealRate(NetCallback<String> netCallback, String date, boolean bespeak) {
        // bespeak is sent as the text "true" or "false", and date is sent unchanged as text.
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("taxi/api/drivers/driver-turnoverRateByDay")
                .addParams("date", date + "")
                .addParams("bespeak", bespeak + "")
                .send(netCallback);
    }

    /**
     * 订单费用信息显示
     */
    @Override
    public void getOrderFeeInfo(NetCallback<String> netCallback, String code) {
        // POST with the order code as a form parameter; the reply carries the fee details for that
        // order.
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .requestApi("taxi/api/TradeOrder-FeeInfo")
                .addParams("code", code)
                .send(netCallback);
    }
}
