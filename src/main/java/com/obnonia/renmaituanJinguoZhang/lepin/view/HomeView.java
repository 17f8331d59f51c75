/*
 * Two independent requests, each with a success and a failure method: home page data as
 * HomePageResultEntity and menu mode data as HomeMallResultEntity. Both failures carry only a
 * message.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeMallResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomePageResultEntity;

/**
 * 介绍：定义回调接口
 */

public interface HomeView extends BaseView {


    void onHomePageSuccess(HomePageResultEntity result);

    void onHomePageFail(String msg);

    void onHomeMenuModeSuccess(HomeMallResultEntity result);

    void onHomeMenuModeFail(String msg);
}
