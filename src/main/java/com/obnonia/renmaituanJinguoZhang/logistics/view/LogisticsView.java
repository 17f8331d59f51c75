/*
 * Screen callbacks through which a logistics presenter delivers shipment progress entries and the
 * shipping state, message and status strings.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.logistics.entity.BeLogisitcs;

import java.util.List;

public interface LogisticsView extends MvpView {

    void getLogisticsProgress(List<BeLogisitcs> data);

    void getLogisticsInfo(String shippingState, String message,String status);

}
