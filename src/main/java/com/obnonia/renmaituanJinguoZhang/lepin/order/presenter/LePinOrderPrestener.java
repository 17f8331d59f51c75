/*
 * Turns raw order responses from the injected ILePinOrderModel into entity objects and passes them
 * to the attached view or to a caller's callback. Each method gives the model an anonymous
 * NetCallback<String>. On success a result that ToolValidate.isNotEmpty accepts is parsed with
 * ToolFastJson into the class that fits the request, while an empty result or a network failure
 * becomes a fail call with an empty message, so the model's msg never reaches the view. getView is
 * cast to OrderDetailView, OrderCRUDView or UseConpouView depending on the method, so the attached
 * view must implement the interface the called method needs, or the cast throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order.presenter;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineOrderBillDetailResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OfflineOrderPayDetailResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderBackEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderNotPayDetailResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UseCouponEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UserOrderListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.model.ILePinOrderModel;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderCRUDView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderDetailView;
import com.obnonia.renmaituanJinguoZhang.shopCart.UseConpouView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import javax.inject.Inject;

public class LePinOrderPrestener extends BasePresenter {

    /**
     * Set by LePinOrderPrestener_MembersInjector after construction; every request method
     * dereferences it, so a call made before injection throws a NullPointerException.
     */
    @Inject
    ILePinOrderModel lePinOrderModel;

    @Inject
    public LePinOrderPrestener() {

    }
    /**
     * 进入订单详情

     * @param orderCode
     * @param orderType
     * @param isPay true 获取已经付款的订单详情
     */
    public void getOrderDetail(final String orderType, String orderCode, final boolean isPay) {
        // orderType and isPay are final because the anonymous callback reads them when the
        // response arrives, after this method has returned.
        lePinOrderModel.getOrderDetail(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OrderDetailView view = (OrderDetailView) getView();
                if (null != view) {
                    if (ToolValidate.isNotEmpty(result)) {
                        // orderType must equal the enum constant's toString text exactly.
                        // ON_LINE_ORDER gives OrderResultEntity whatever isPay is. For other
                        // types, isPay true with LOCAL_ORDER gives OfflineOrderBillDetailResult,
                        // isPay true with any other type gives OfflineOrderPayDetailResult, and
                        // isPay false gives OrderNotPayDetailResult.
                        if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                            view.onOrderDetailSuccess(ToolFastJson.stringToObject(result, OrderResultEntity.class));
                        } else {
                            if (isPay) {
                                if (OrderTypeEnum.LOCAL_ORDER.toString().equals(orderType)) {
                                    view.onOrderDetailSuccess(ToolFastJson.stringToObject(result, OfflineOrderBillDetailResult.class));
                                } else {
                                    view.onOrderDetailSuccess(ToolFastJson.stringToObject(result, OfflineOrderPayDetailResult.class));
                                }
                            } else {
                                view.onOrderDetailSuccess(ToolFastJson.stringToObject(result, OrderNotPayDetailResult.class));
                            }
                        }

                    } else {
                        // An empty body reaches the view the same way as a network failure.
                        view.onOrderDetailFail("");
                    }

                }
            }

            @Override
            public void onFail(String msg) {
                OrderDetailView view = (OrderDetailView) getView();
                if (null != view) {
                    view.onOrderDetailFail("");
                }
            }
        }, orderType, orderCode);
    }


    /**
     * Does not use the view: the parsed UserOrderListEntity or the failure goes to the caller's
     * netCallback, which must not be null because both paths call it.
     */
    public void getOrderList(final NetCallback<UserOrderListEntity> netCallback, String findOrderType, int page, int size) {
        lePinOrderModel.getOrderList(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ToolValidate.isNotEmpty(result)) {
                    netCallback.onSuccess(ToolFastJson.stringToObject(result, UserOrderListEntity.class));
                } else {
                    netCallback.onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                // The model's msg is dropped; the caller always receives an empty string.
                netCallback.onFail("");
            }
        }, findOrderType, page, size);
    }

    /**
     * Reports through OrderCRUDView's cancel callbacks; the parsed LepinCommonResultEntity is
     * passed on without its contents being checked here.
     */
    public void cancleOrder(String orderCode, String orderCommitType) {
        lePinOrderModel.cancleOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Checking the view first means a response that arrives with no view attached is
                // neither cast nor used.
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((OrderCRUDView) getView()).onCancleOrderSuccess(ToolFastJson.stringToObject(result, LepinCommonResultEntity.class));
                } else {
                    ((OrderCRUDView) getView()).onCancleOrderFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                if (null == getView()) return;
                ((OrderCRUDView) getView()).onCancleOrderFail("");
            }
        }, orderCode, orderCommitType);
    }

    /**
     * Same flow as cancleOrder, reported through the delete callbacks.
     */
    public void deleteOrder(String orderCode, String orderCommitType) {

        lePinOrderModel.deleteOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((OrderCRUDView) getView()).onDeleteOrderSuccess(ToolFastJson.stringToObject(result, LepinCommonResultEntity.class));
                } else {
                    ((OrderCRUDView) getView()).onDeleteOrderFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                if (null == getView()) return;
                ((OrderCRUDView) getView()).onDeleteOrderFail("");
            }
        }, orderCode, orderCommitType);

    }

    /**
     * Same flow again, reported through the complete callbacks.
     */
    public void completeOrder(String orderCode, String orderCommitType) {

        lePinOrderModel.completeOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((OrderCRUDView) getView()).onCompleteOrderSuccess(ToolFastJson.stringToObject(result, LepinCommonResultEntity.class));
                } else {
                    ((OrderCRUDView) getView()).onCompleteOrderFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                if (null == getView()) return;
                ((OrderCRUDView) getView()).onCompleteOrderFail("");
            }
        }, orderCode, orderCommitType);
    }


    /**
     * 获取 订单退款详情
     *
     * @param orderCode
     */
    public void orderBack(String orderCode) {
        // Refund details reuse OrderDetailView's detail callbacks, so the view receives the
        // OrderBackEntity through the same success method that getOrderDetail uses.
        lePinOrderModel.orderBack(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((OrderDetailView)getView()).onOrderDetailSuccess(
                            ToolFastJson.stringToObject(result, OrderBackEntity.class)
                    );

                } else {
                    ((OrderDetailView)getView()).onOrderDetailFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                if (null == getView()) return;
                ((OrderDetailView)getView()).onOrderDetailFail("");

            }
        }, orderCode);
    }


    /**
     * 当前订单适用的代金券
     */
    public void useCouponList(String storeCode, String discountType, int page, int size) {

        // Here the result is parsed as a list of UseCouponEntity with stringToList, and that list
        // goes to UseConpouView.
        lePinOrderModel.useCouponList(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(result)) {
                    ((UseConpouView)getView()).onUseConpouSuccess(
                            ToolFastJson.stringToList(result, UseCouponEntity.class));

                } else {
                    ((UseConpouView)getView()).onUseConpouFail("");
                }
            }

            @Override
            public void onFail(String msg) {

                if (null == getView()) return;
                ((UseConpouView)getView()).onUseConpouFail("");
            }
        }, storeCode, discountType, page, size);
    }

}
