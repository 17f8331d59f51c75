/*
 * Declares one call that fetches a page of the user's trip orders as raw text through a callback.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;

public interface UserModel {
    void getMyTripOrder(NetCallback<String> netCallback, int size, int page);
}
