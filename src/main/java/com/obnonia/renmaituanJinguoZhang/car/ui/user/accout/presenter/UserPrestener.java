/*
 * Turns the raw trip-order reply from the injected UserModel into a UserTripOrderEntity before it
 * reaches the caller. userModel must be injected before getMyTirp is called. The wrapping callback
 * parses the text on success and passes failure messages through unchanged, so the caller only
 * ever deals with the typed callback.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.presenter;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserTripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.UserModel;
import com.obnonia.renmaituanJinguoZhang.car.util.JsonAnalysis;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

import javax.inject.Inject;

public class UserPrestener extends BasePresenter {
    @Inject
    UserModel userModel;

    @Inject
    public UserPrestener() {
    }

    public void getMyTirp(final NetCallback<UserTripOrderEntity> netCallback, int size, int page) {
        userModel.getMyTripOrder(new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                UserTripOrderEntity orderListEntity = JsonAnalysis.analysisJson(s, UserTripOrderEntity.class);
                // When JsonAnalysis returns null, the reply is reported as a failure with the
                // app's data_error text, so onSuccess never receives a null entity.
                if (orderListEntity != null) {
                    netCallback.onSuccess(orderListEntity);
                } else {
                    netCallback.onFail(MyApplication.getContext().getString(R.string.data_error));
                }
            }

            @Override
            public void onFail(String msg) {
                // Network failures keep the message the model gave.
                netCallback.onFail(msg);
            }
        }, size, page);
    }
}
