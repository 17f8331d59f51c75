/*
 * The type parameter T lets each implementer choose the success payload type. Failures carry a
 * message.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;

public interface OrderDetailView<T> extends BaseView{

    void onOrderDetailSuccess(T b);

    void onOrderDetailFail(String msg);
}
