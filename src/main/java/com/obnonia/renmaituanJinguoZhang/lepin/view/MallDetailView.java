/*
 * Three requests, each reported as a success and failure pair. The detail load returns a
 * MallDetailResultEntity. Collect passes only a message on either outcome. Add-to-cart returns a
 * LepinCommonResultEntity on success.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailResultEntity;

/**
 *
 * Desc:乐拼详情页接口
 *
 */
public interface MallDetailView extends BaseView {

    void onMallDetailSuccess(MallDetailResultEntity result);

    void onMallDetailFail(String msg);

    void collectSuccess(String msg);

    void collectFail(String msg);

    void addCartSuccess(LepinCommonResultEntity result);

    void addCartFail(String msg);
}
