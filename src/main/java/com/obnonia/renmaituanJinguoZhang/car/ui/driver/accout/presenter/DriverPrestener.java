/*
 * Driver-account presenter that sends each request through the injected DriverModel and turns the
 * JSON string the model returns into typed entities with JsonAnalysis. Each public method wraps
 * the caller's callback in an anonymous NetCallback<String>. On success that wrapper parses the
 * body and calls the caller's onSuccess with the entity, or calls onFail with the inherited error
 * value when parsing yields null. A model failure reaches the caller's onFail with its message
 * unchanged. getDriverInfo is the exception: it reports to a DriverAccoutView rather than a
 * callback. driverModel is set only by member injection after construction, so a presenter built
 * with the bare constructor has no model until that injection runs.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter;

import com.google.gson.reflect.TypeToken;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.BudgetCost;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarAuthEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarBean;
import com.obnonia.renmaituanJinguoZhang.car.entity.DealrateBean;
import com.obnonia.renmaituanJinguoZhang.car.entity.DiscountBean;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverBillEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverDetailEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverEvaluationStatisticsEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderListEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.ServiceGradeEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VerifyCertificateResponse;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.DriverModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view.DriverAccoutView;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;

import java.util.List;

import javax.inject.Inject;

public class DriverPrestener extends BasePresenter {


    /**
     * Assigned by DriverPrestener_MembersInjector after the constructor returns; every request
     * method dereferences it, so injection must happen before any call.
     */
    @Inject
    DriverModel driverModel;

    /**
     * Empty constructor marked for injection; DriverPrestener_Factory calls it and then injects
     * driverModel.
     */
    @Inject
    public DriverPrestener() {
    }


    /**
     * 获取司机信息
     */
    public void getDriverInfo(DriverAccoutView driverAccoutView) {

        // Results go to the view passed in rather than to a callback; every view call is guarded,
        // so a null view silently drops both success and failure.
        driverModel.getDriverInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DriverDetailEntity driverDetailEntity = JsonAnalysis.analysisJson(json, DriverDetailEntity.class);
                // A null parse result is reported through onError with the inherited error value
                // instead of calling initInfo.
                if (driverDetailEntity == null) {
                    if (driverAccoutView != null)
                        driverAccoutView.onError(error);
                } else {
                    if (driverAccoutView != null)
                        driverAccoutView.initInfo(driverDetailEntity);
                }
            }
            @Override
            public void onFail(String msg) {
                if (driverAccoutView != null) {
                    driverAccoutView.onError(msg);
                }
            }
        });
    }

    /**
     * 获取我所有车辆
     */
    public void getMyCar(String userCode, NetCallback<List<CarBean>> netCallback) {

        // The caller's userCode is passed after the wrapper callback, in the order the model
        // method expects.
        driverModel.getMyCar(new NetCallback<String>() {
            @Override
            public void onSuccess(String json) {

                // The anonymous TypeToken subclass keeps the generic type List<CarBean> at
                // runtime, so the parser can build the elements as CarBean objects rather than
                // untyped maps.
                List<CarBean> carList = JsonAnalysis.analysisJson(json, new TypeToken<List<CarBean>>() {
                }.getType());
                // Only a null list counts as failure; a non-null empty list, for a driver with no
                // cars, still goes to onSuccess.
                if (carList == null) {
                    netCallback.onFail(error);
                } else {
                    netCallback.onSuccess(carList);
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        }, userCode);
    }

    /**
     * 更新司机信息
     */
    public void saveDriverInfo(DriverDetailEntity.DriverBean driverInfoEntity, NetCallback<DriverDetailEntity.DriverBean> netCallback) {
        driverModel.updateDriverInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The extra "driver" argument makes the parser read the bean from that member of
                // the response rather than the top level. This local shadows the parameter, so the
                // bean passed onward is the one returned by the server, not the one submitted.
                // Whatever the parse returns, null included, goes to onSuccess.
                DriverDetailEntity.DriverBean driverInfoEntity = JsonAnalysis.analysisJson(json, DriverDetailEntity.DriverBean.class, "driver");
                netCallback.onSuccess(driverInfoEntity);
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        }, driverInfoEntity);
    }

    /**
     * 验证身份证是否可用
     */
    public void validateIdcard(String idcard, NetCallback<String> netCallback) {
        // Pure pass-through: the response string reaches the caller unparsed, so the caller has to
        // interpret it.
        driverModel.validateIdcard(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                netCallback.onSuccess(s);
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        }, idcard);
    }
    /**
     * 验证司机身份证是否可用
     */
    public void validDriverIdcard(String idcard, NetCallback<VerifyCertificateResponse> netCallback) {
        driverModel.validateDriverIdcard(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The parsed response is handed to onSuccess as returned by the parser, with no
                // null check before it.
                VerifyCertificateResponse response=JsonAnalysis.analysisJson(s,VerifyCertificateResponse.class);
                netCallback.onSuccess(response);
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        }, idcard);
    }


    /**
     * 获取行程
     */
    public void getMyTirp(final NetCallback<OrderListEntity> netCallback, int limit, int page) {

        // limit and page follow the callback in the model call, in that order.
        driverModel.getMyTripOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The whole response is logged at error level under the tag driver_dev before
                // parsing.
                ToolLog.e("driver_dev", "getMyTirp  onSuccess  response=" + s);
                OrderListEntity orderListEntity = JsonAnalysis.analysisJson(s, OrderListEntity.class);
                if (orderListEntity != null) {
                    netCallback.onSuccess(orderListEntity);
                } else {
                    // This failure message comes from the app's data_error string resource rather
                    // than the inherited error value that the other methods use.
                    netCallback.onFail(MyApplication.getContext().getString(R.string.data_error));
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        }, limit, page);
    }


    /**
     * 车辆认证
     */
    public void saveDriverAuthInfo(NetCallback<String> netCallback, CarAuthEntity carAuthEntity) {

        // Success and failure are both logged at debug level under driver_dev; the raw response
        // string is passed on unparsed.
        driverModel.saveCarAuthInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToolLog.d("driver_dev", "saveDriverAuthInfo onSuccess  carEntity=" + s);
                netCallback.onSuccess(s);
            }

            @Override
            public void onFail(String msg) {
                ToolLog.d("driver_dev", "saveDriverAuthInfo  onFail=" + msg);
                netCallback.onFail(msg);
            }
        }, carAuthEntity);
    }


    /**
     * 获取司机评级
     */
    public void getServiceGrade(NetCallback<ServiceGradeEntity> netCallback) {
        driverModel.getEvaluateGrade(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Same pattern as the other typed queries: a non-null entity reaches onSuccess,
                // and a null parse becomes onFail with the inherited error value.
                ServiceGradeEntity serviceGradeEntity = JsonAnalysis.analysisJson(s, ServiceGradeEntity.class);
                if (serviceGradeEntity != null) {
                    netCallback.onSuccess(serviceGradeEntity);
                } else {
                    netCallback.onFail(error);
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        });
    }

    /**
     * 获取司机服务评级 统计
     */
    public void getServiceDetail(NetCallback<DriverEvaluationStatisticsEntity> netCallback) {
        driverModel.getEvaluationStatistics(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {

                // The raw statistics response is logged at debug level before parsing; failures
                // are logged at error level in onFail below.
                ToolLog.d("driver_dev", "getServiceDetail onSuccess=" + s);
                DriverEvaluationStatisticsEntity driverEvaluationStatisticsEntity = JsonAnalysis.analysisJson(s, DriverEvaluationStatisticsEntity.class);
                if (driverEvaluationStatisticsEntity != null) {
                    netCallback.onSuccess(driverEvaluationStatisticsEntity);
                } else {
                    netCallback.onFail(error);
                }
            }

            @Override
            public void onFail(String msg) {
                ToolLog.e("driver_dev", "getServiceDetail onFail=" + msg);
                netCallback.onFail(msg);
            }
        });
    }

    /**
     * 切换车辆
     */
    public void switchCar(NetCallback<String> netCallback, String carCode) {

        driverModel.switchCar(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response body is ignored; callers always receive the literal "success", so
                // success means only that the model reported no failure.
                netCallback.onSuccess("success");
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        }, carCode);
    }
    //获取司机流水
    public void queryDriverBill(final NetCallback<DriverBillEntity> netCallback, String type, long startTime, long endTime, int page, int size){
        // The model receives type, startTime, endTime, page and size unchanged and in the same
        // order as this method's parameters.
        driverModel.getDriverBill(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                DriverBillEntity driverBillEntity= JsonAnalysis.analysisJson(s,DriverBillEntity.class);
                if (driverBillEntity!=null) {
                    netCallback.onSuccess(driverBillEntity);
                }else{
                    netCallback.onFail(error);
                }

            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        },  type,startTime,endTime,page,size);
    }
    //获取司机的优惠记录
    public void getDriverDiscountHistory(final NetCallback<List<DiscountBean>> netCallback, int page, int size){
        driverModel.getDriverDiscountHistory(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // A null or empty body fails early with the inherited error value. A non-empty
                // body is parsed as List<DiscountBean> through a TypeToken, and the result is
                // passed to onSuccess as the parser returns it.
                if (s == null||s.isEmpty()) {
                    netCallback.onFail(error);
                    return;
                }
                List<DiscountBean> discountHistory =JsonAnalysis.analysisJson(s,new TypeToken<List<DiscountBean>>(){}.getType());
                netCallback.onSuccess(discountHistory);
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        },page,size);
    }

    //获取司机成交率
    public void getDriverDealrate(final NetCallback<DealrateBean> netCallback, String mUserCode,
                                     boolean mMake) {
        driverModel.getDriverDealRate(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // There are two separate failure checks, both reporting the inherited error value:
                // first a null or empty body before parsing, then a null DealrateBean after
                // parsing.
                if (s == null||s.isEmpty()) {
                    netCallback.onFail(error);
                    return;
                }
                DealrateBean dealrateBean = JsonAnalysis.analysisJson(s,DealrateBean.class);
                if (dealrateBean != null){
                    netCallback.onSuccess(dealrateBean);
                }else{
                    netCallback.onFail(error);
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        },mUserCode,mMake);
    }
    //获取订单费用详情
    public void getOrderFeeDetail(final NetCallback<BudgetCost> netCallback, String code){
        driverModel.getOrderFeeInfo(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty body and a failed parse both end in onFail with the inherited error
                // value; only a non-null BudgetCost reaches onSuccess.
                if (s.isEmpty()) {
                    netCallback.onFail(error);
                }else{
                    BudgetCost budgetCost=JsonAnalysis.analysisJson(s,BudgetCost.class);
                    if (budgetCost!=null) {
                        netCallback.onSuccess(budgetCost);
                    }else{
                        netCallback.onFail(error);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        },code);
    }
    //催付款
    public void urgePay(String code,final NetCallback<String> netCallback){
        driverModel.urgePay(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Success needs a non-null, non-empty body, which is forwarded unparsed; a null or
                // empty body becomes onFail with the inherited error value.
                if (s != null&&!s.isEmpty()) {
                    netCallback.onSuccess(s);
                }else{
                    netCallback.onFail(error);
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail(msg);
            }
        },code);
    }

}
