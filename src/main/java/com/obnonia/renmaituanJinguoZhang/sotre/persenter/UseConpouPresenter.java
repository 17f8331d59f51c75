/*
 * Fetches one page of the user's coupons for a business with a GET request, filtered by a coupon
 * response type. The parsed StoreConpouResult goes to useConpouResult. An empty response and a
 * failed request both go to requestError. Each callback calls one view method.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreConpouResult;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou.UseConpouActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.UseConpouView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

public class UseConpouPresenter extends MvpPresenter<UseConpouView> {
    private UseConpouActivity activity;

    public UseConpouPresenter(UseConpouActivity activity) {
        this.activity = activity;
        this.attachView(this.activity);
    }

    public void findConpouList(String userCouponResponseType, String businessCode, int page, int size) {
        addParams("userCouponResponseType", userCouponResponseType);
        addParams("businessCode", businessCode);
        // Page and size are sent as decimal strings; for example page 2 becomes "2".
        addParams("page", page + "");
        addParams("size", size + "");
        sendRequestByGet("life/api/user-coupons/get-User-Coupons", new NetCallback<String>() {

            @Override
            public void onSuccess(String response) {
                // Which branch runs depends on ToolValidate.isNotEmpty. Only one of the two view
                // methods is called.
                if (ToolValidate.isNotEmpty(response)) {
                    mvpView.useConpouResult(ToolFastJson.stringToObject(response, StoreConpouResult.class));
                } else {
                    // The empty response itself is passed on as the error message.
                    mvpView.requestError(response);
                }
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);
            }
        });
    }

}
