/*
 * Callback delivering a MarkerCenterEntity, once for its location and once for its address.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import com.obnonia.renmaituanJinguoZhang.car.entity.MarkerCenterEntity;

public interface OnMarkerCenterListener {

    void onMarkerCenterLocationGet(MarkerCenterEntity markerCenterEntity);

    void onMarkerCenterAddressGet(MarkerCenterEntity markerCenterEntity);
}
