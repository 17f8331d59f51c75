/*
 * Callback contract for the home ads request: a success method receiving a HomeAdsResult and a
 * failure method receiving a message.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeAdsResult;

/**
 *
 * Desc:定义轮播图view接口
 *
 */
public interface BannerView extends BaseView {

    void onHomeAdsSuccess(HomeAdsResult result);

    void onHomeAdsFail(String msg);
}
