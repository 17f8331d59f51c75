/*
 * Sends the size and page of a trip-order query by POST to a fixed endpoint, using the network
 * client from BaseModel, and passes the raw reply to the caller's callback unchanged.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.impl;

import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.UserModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;

public class UserModelImpl extends BaseModel implements UserModel {
    @Override
    public void getMyTripOrder(NetCallback<String> netCallback, int size, int page) {
        // Both numbers go out as decimal text, so size 10 and page 1 become the form values "10"
        // and "1"; nothing is checked here.
        getNetClient().setRequestType(NetClient.RequestType.POST).requestApi("taxi/api/TradeOrder/query-User-Order")
                .addParams("size", size + "").addParams("page", page + "").send(netCallback);
    }
}
