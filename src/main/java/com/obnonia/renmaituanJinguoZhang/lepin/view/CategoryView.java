/*
 * Callbacks for two requests, each with its own failure method taking a message. The full
 * commodity type list arrives as CatelogyListEntity items, and the lookup by father code arrives
 * as one CatelogyChildResult.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyChildResult;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CatelogyListEntity;

import java.util.List;

public interface CategoryView extends BaseView {
    void onAllCommodityTypeSuccess(List<CatelogyListEntity> dataBeans);

    void onAllCommodityTypeFail(String msg);

    void onFindTypeInfosByFatherCodeSuccess(CatelogyChildResult dataBeans);

    void onFindTypeInfosByFatherCodeFail(String msg);
}
