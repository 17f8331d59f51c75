/*
 * Connects the cart, confirm-order, coupon and payment screens to the network models. Each public
 * method starts one request on the injected IShopCartModel or ILePinModel and supplies a callback
 * that turns the returned text into an entity for the view. Both models are set by field injection
 * after the constructor runs, so no method may be called before injection, or the model field is
 * null. Each callback first drops the result if getView() returns null, then casts the view to the
 * interface the result belongs to, so the attached view must implement that interface. Network
 * errors and empty bodies both reach the view's fail method with an empty message, and errMsg is
 * never forwarded.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.presenter;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FindCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StatisticEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.lepin.view.HomeCouponView;
import com.obnonia.renmaituanJinguoZhang.shopCart.PaySuccessView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.LepinOrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PayResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.ShopCartsResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.view.ShopCartConfirmView;
import com.obnonia.renmaituanJinguoZhang.shopCart.view.ShopCartView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import javax.inject.Inject;

public class ShopCartPrestener extends BasePresenter {

    /**
     * Source of the cart, settlement, order and payment requests in this class.
     */
    @Inject
    IShopCartModel shopCartModel;

    /**
     * Used only by findCoupons and selectCoupons.
     */
    @Inject
    ILePinModel lePinModel;

    /**
     * The constructor sets nothing; both fields stay null until a members injector fills them.
     */
    @Inject
    public ShopCartPrestener() {
    }

    /**
     * The body is parsed as ShopCartsResultEntity for the cart list; page and size are handed to
     * the model unchanged.
     */
    public void getCarts(int page, int size) {
        shopCartModel.getCarts(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                // When getView() returns null the response is discarded, because calling a view
                // method on null would throw a NullPointerException.
                if (null == getView()) return;
                // The body is parsed and passed on only when ToolValidate.isNotEmpty(o) returns true.
                // Any other body is reported through the fail callback.
                if (ToolValidate.isNotEmpty(o)) {
                    ((ShopCartView) getView()).onCartsSuccess(ToolFastJson.stringToObject(o, ShopCartsResultEntity.class));
                } else {
                    ((ShopCartView) getView()).onCartsFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                // errMsg is dropped, and the view gets the same empty message it receives for an
                // empty body, so it cannot tell the two cases apart.
                if (null == getView()) return;
                ((ShopCartView) getView()).onCartsFail("");
            }
        }, page, size);
    }

    public void delCartProduct(String codes) {
        shopCartModel.delCartProduct(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                // A non-empty body is parsed as LepinCommonResultEntity from the lepin package
                // rather than as a shopCart entity.
                if (ToolValidate.isNotEmpty(o)) {
                    ((ShopCartView) getView()).onDelProductSuccess(ToolFastJson.stringToObject(o, LepinCommonResultEntity.class));
                } else {
                    ((ShopCartView) getView()).onDelProductFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((ShopCartView) getView()).onDelProductFail("");
            }
        }, codes);
    }

    public void countMoneyProduct(String codes) {
        shopCartModel.countMoneyProduct(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                // The body is parsed as StatisticEntity and delivered to the ShopCartView
                // statistics callbacks.
                if (ToolValidate.isNotEmpty(o)) {
                    ((ShopCartView) getView()).onStatisticsSuccess(ToolFastJson.stringToObject(o, StatisticEntity.class));
                } else {
                    ((ShopCartView) getView()).onStatisticsFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((ShopCartView) getView()).onStatisticsFail("");
            }
        }, codes);
    }

    /**
     * Sends the settlement request and reports to a ShopCartView. doConfirmSettlementCart issues
     * the identical request but reports to a ShopCartConfirmView, so choose the one that matches
     * the attached view.
     */
    public void doSettlementCart(CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity) {
        shopCartModel.doSettlementCart(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(o)) {
                    ((ShopCartView) getView()).onSettlementCartSuccess(ToolFastJson.stringToObject(o, CurrentOrderInfoEntity.class));
                } else {
                    ((ShopCartView) getView()).onSettlementCartFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((ShopCartView) getView()).onSettlementCartFail("");
            }
        }, currentOrderInfoRequestEntity);
    }

    /**
     * Same model call and parsing as doSettlementCart; only the view interface differs. Calling
     * this from a screen that is a ShopCartView but not a ShopCartConfirmView throws
     * ClassCastException when the response arrives.
     */
    public void doConfirmSettlementCart(CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity) {
        shopCartModel.doSettlementCart(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(o)) {
                    ((ShopCartConfirmView) getView()).onSettlementCartSuccess(ToolFastJson.stringToObject(o, CurrentOrderInfoEntity.class));
                } else {
                    ((ShopCartConfirmView) getView()).onSettlementCartFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((ShopCartConfirmView) getView()).onSettlementCartFail("");
            }
        }, currentOrderInfoRequestEntity);
    }

    /**
     * storeCode goes to the lePin model and the results go to a HomeCouponView, so the attached
     * view must implement that interface as well.
     */
    public void findCoupons(String storeCode) {
        lePinModel.findCoupons(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                // Coupons come back as a list, so stringToList is used with FindCouponListEntity
                // as the element type.
                if (ToolValidate.isNotEmpty(o)) {
                    ((HomeCouponView) getView()).onSuccess(ToolFastJson.stringToList(o, FindCouponListEntity.class));
                } else {
                    ((HomeCouponView) getView()).onFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((HomeCouponView) getView()).onFail("");
            }
        }, storeCode);
    }

    public void submitOrder(CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity) {
        // The order result is parsed as LepinOrderResultEntity and sent to the confirm view.
        shopCartModel.submitOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                // Here and in both payment methods the body is trimmed before parsing, so
                // whitespace around the JSON does not reach the parser. The earlier methods parse
                // the raw text.
                if (ToolValidate.isNotEmpty(o)) {
                    ((ShopCartConfirmView) getView()).onSubmitOrderSuccess(ToolFastJson.stringToObject(o.trim(), LepinOrderResultEntity.class));
                } else {
                    ((ShopCartConfirmView) getView()).onSubmitOrderFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((ShopCartConfirmView) getView()).onSubmitOrderFail("");
            }
        }, currentOrderInfoRequestEntity);
    }

    /**
     * Online and offline payment share PaySuccessView and PayResultEntity, so the view receives
     * the same callbacks whichever endpoint was used.
     */
    public void payOnlineOrder(PaySubmitRequestEntity paySubmitRequestEntity) {
        shopCartModel.payOnlineOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(o)) {
                    ((PaySuccessView) getView()).onPaySuccess(ToolFastJson.stringToObject(o.trim(), PayResultEntity.class));
                } else {
                    ((PaySuccessView) getView()).onPayFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((PaySuccessView) getView()).onPayFail("");
            }
        }, paySubmitRequestEntity);
    }

    public void payOfflineOrder(PaySubmitRequestEntity paySubmitRequestEntity) {
        // Same callback handling as payOnlineOrder; only the model call differs.
        shopCartModel.payOfflineOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(o)) {
                    ((PaySuccessView) getView()).onPaySuccess(ToolFastJson.stringToObject(o.trim(), PayResultEntity.class));
                } else {
                    ((PaySuccessView) getView()).onPayFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((PaySuccessView) getView()).onPayFail("");
            }
        }, paySubmitRequestEntity);
    }

    /**
     * Only success or failure matters here. A non-empty body triggers onSelectSuccess with an
     * empty string, and the body itself is never parsed.
     */
    public void selectCoupons(String groupCode) {
        lePinModel.selectCoupons(new NetCallback<String>() {
            @Override
            public void onSuccess(String o) {
                if (null == getView()) return;
                if (ToolValidate.isNotEmpty(o)) {
                    ((HomeCouponView) getView()).onSelectSuccess("");
                } else {
                    ((HomeCouponView) getView()).onSelectFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (null == getView()) return;
                ((HomeCouponView) getView()).onSelectFail("");
            }
        }, groupCode);
    }
}
